// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): a request that makes a legendary species spawn, active until a time.
package com.pixelmonmod.pixelmon.spawning.controlled;

import java.util.UUID;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;

public class SpawnerModifier {
    public final EnumSpecies pokemon;
    /** Epoch milliseconds. */
    public final long activeUntil;
    public final UUID thrower;

    public SpawnerModifier(EnumSpecies pokemon, long activeUntil, UUID thrower) {
        this.pokemon = pokemon;
        this.activeUntil = activeUntil;
        this.thrower = thrower;
    }
}
