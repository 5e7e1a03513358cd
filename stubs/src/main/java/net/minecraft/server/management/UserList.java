// Stand-in for Minecraft 1.12.2: an in-memory user list (no file).
package net.minecraft.server.management;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserList<K, V extends UserListEntry<K>> {
    private final Map<String, V> values = new LinkedHashMap<String, V>();

    String keyOf(K obj) {
        return String.valueOf(obj);
    }

    /**
     * Minecraft drops expired entries first; these never expire.
     */
    public V func_152683_b(K obj) {
        return values.get(keyOf(obj));
    }

    public void func_152687_a(V entry) {
        values.put(keyOf(entry.value), entry);
    }

    public void func_152684_c(K obj) {
        values.remove(keyOf(obj));
    }
}
