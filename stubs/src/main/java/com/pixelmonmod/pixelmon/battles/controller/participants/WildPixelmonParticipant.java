// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): the wild pokemon's side in a battle.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import com.pixelmonmod.pixelmon.entities.pixelmon.EntityPixelmon;

import net.minecraft.entity.EntityLiving;

public class WildPixelmonParticipant extends BattleParticipant {
    public WildPixelmonParticipant(EntityPixelmon... pokemon) {
        super(wrap(pokemon));
    }

    private static PixelmonWrapper[] wrap(EntityPixelmon[] pokemon) {
        PixelmonWrapper[] wrappers = new PixelmonWrapper[pokemon.length];
        for (int i = 0; i < pokemon.length; i++) {
            wrappers[i] = new PixelmonWrapper(pokemon[i]);
        }
        return wrappers;
    }

    /** The first wild pokemon, or null when there is none. */
    @Override
    public EntityLiving getEntity() {
        return allPokemon.length == 0 ? null : allPokemon[0].entity;
    }
}
