// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): creates pokemon data.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;

public class PokemonFactory {
    public Pokemon create(EnumSpecies species) {
        return new Pokemon(species);
    }
}
