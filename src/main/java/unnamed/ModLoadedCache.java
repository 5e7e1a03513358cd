/*
 * Memoises Forge's Loader.isModLoaded per mod id, so each id is looked up only once.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.common.Loader;

public class ModLoadedCache {
    private static final Map<String, Boolean> cache = new HashMap<>();

    public static boolean isLoaded(String modId) {
        return cache.computeIfAbsent(modId, Loader::isModLoaded);
    }
}
