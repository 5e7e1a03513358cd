/*
 * Keeps a two-way mapping between string ids and WorkshopComponent classes in static maps, filled
 * by register calls such as registerDefaults and read back by fromId and idOf.
 */
package unnamed;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class ComponentRegistry {
    private static final Map<String, Class<? extends WorkshopComponent>> NAME_TO_CLASS = new HashMap<>();
    private static final Map<Class<? extends WorkshopComponent>, String> CLASS_TO_NAME = new IdentityHashMap<>();

    public static void registerDefaults() {
        register(ShopInventory.class, "inventory");
    }

    public static void register(Class<? extends WorkshopComponent> clazz, String name) {
        // A repeated id or class throws, but put has already replaced the old entry; a duplicate
        // class throws only after its name is stored.
        if (NAME_TO_CLASS.put(name, clazz) != null) {
            throw new IllegalStateException("duplicate id: " + name);
        }
        if (CLASS_TO_NAME.put(clazz, name) != null) {
            throw new IllegalStateException("duplicate component: " + clazz.getName());
        }
    }

    public static <T extends WorkshopComponent> Class<T> fromId(String id) {
        // Unchecked cast to the caller's T; an unknown id gives null.
        return (Class<T>) NAME_TO_CLASS.get(id);
    }

    public static String idOf(Class<? extends WorkshopComponent> clazz) {
        return CLASS_TO_NAME.get(clazz);
    }
}
