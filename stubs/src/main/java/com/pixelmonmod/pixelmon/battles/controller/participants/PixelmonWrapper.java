// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): a pokemon taking part in a battle.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import com.pixelmonmod.pixelmon.entities.pixelmon.EntityPixelmon;

public class PixelmonWrapper {
    public EntityPixelmon entity;

    public PixelmonWrapper(EntityPixelmon entity) {
        this.entity = entity;
    }

    /** Fainted when the pokemon's health is at or below zero. */
    public boolean isFainted() {
        return entity.getPokemonData().getHealth() <= 0;
    }
}
