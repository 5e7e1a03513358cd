// Stand-in for Minecraft 1.12.2: a map registry.
package net.minecraft.util.registry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RegistrySimple<K, V> implements IRegistry<K, V> {
    protected final Map<K, V> field_82596_a = new LinkedHashMap<K, V>();

    @Override
    public V func_82594_a(K key) {
        return field_82596_a.get(key);
    }

    @Override
    public void func_82595_a(K key, V value) {
        // Null keys and values are stored in this stub, unlike the game's registry, which rejects
        // either with a NullPointerException.
        field_82596_a.put(key, value);
    }

    @Override
    public Set<K> func_148742_b() {
        return field_82596_a.keySet();
    }

    @Override
    public Iterator<V> iterator() {
        return field_82596_a.values().iterator();
    }
}
