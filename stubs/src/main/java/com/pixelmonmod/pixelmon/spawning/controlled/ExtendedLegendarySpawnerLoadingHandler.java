// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): holds the legendary spawn modifiers and their limits.
package com.pixelmonmod.pixelmon.spawning.controlled;

import java.util.ArrayList;
import java.util.List;

public class ExtendedLegendarySpawnerLoadingHandler {
    public static final ExtendedLegendarySpawnerLoadingHandler INSTANCE = new ExtendedLegendarySpawnerLoadingHandler();
    public static int ENFORCEMENTS_PER_PLAYER = 5;
    public static int ENFORCEMENTS_PER_SPECIES = 10;

    public final List<SpawnerModifier> modifiers = new ArrayList<SpawnerModifier>();

    /** Adds the modifier; the flag (save to disk) is ignored here. */
    public void addModifier(SpawnerModifier modifier, boolean save) {
        modifiers.add(modifier);
    }
}
