// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): a pokemon in the world, carrying its Pokemon data.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityPixelmon extends EntityLiving {
    private Pokemon pokemon;
    private boolean boss;

    public EntityPixelmon(World world) {
        super(world);
    }

    /** Attaches the data to this entity (the data then reports this entity from getPixelmonIfExists). */
    public void setPokemon(Pokemon pokemon) {
        this.pokemon = pokemon;
        if (pokemon != null) pokemon.setPixelmon(this);
    }

    public Pokemon getPokemonData() {
        return pokemon;
    }

    public Pokemon getStoragePokemonData() {
        return pokemon;
    }

    public EnumSpecies getSpecies() {
        return pokemon == null ? null : pokemon.getSpecies();
    }

    public String getLocalizedName() {
        return pokemon == null ? "" : pokemon.getSpecies().getLocalizedName();
    }

    public boolean isBossPokemon() {
        return boss;
    }

    public void setBoss(boolean boss) {
        this.boss = boss;
    }
}
