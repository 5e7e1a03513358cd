// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): one side's participant in a battle.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import net.minecraft.entity.EntityLivingBase;

public abstract class BattleParticipant {
    public PixelmonWrapper[] allPokemon;

    protected BattleParticipant(PixelmonWrapper... allPokemon) {
        this.allPokemon = allPokemon;
    }

    public abstract EntityLivingBase getEntity();

    /** The first of this side's pokemon that has fainted, or null. */
    public PixelmonWrapper getFaintedPokemon() {
        for (PixelmonWrapper wrapper : allPokemon) {
            if (wrapper.isFainted()) return wrapper;
        }
        return null;
    }
}
