// Stand-in for Minecraft Forge 1.12.2: mod presence lookup backed by a settable set of mod ids.
package net.minecraftforge.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader {
    private static final Loader INSTANCE = new Loader();

    /** Ids of the loaded mods; the launcher (or a test) fills it. */
    public static final Set<String> MOD_IDS = new HashSet<String>();

    /** Mod id used as the default registry name domain; null means "minecraft". */
    public static String activeModId;

    public static Loader instance() {
        return INSTANCE;
    }

    public static boolean isModLoaded(String modname) {
        return MOD_IDS.contains(modname);
    }
}
