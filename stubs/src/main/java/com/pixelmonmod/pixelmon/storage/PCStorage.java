// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): a player's PC (its boxes as one list here).
package com.pixelmonmod.pixelmon.storage;

import java.util.ArrayList;
import java.util.List;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

public class PCStorage {
    private final List<Pokemon> pokemon = new ArrayList<Pokemon>();

    public boolean add(Pokemon pokemon) {
        return this.pokemon.add(pokemon);
    }

    /** The Pokémon in the PC, in the order they came. */
    public Pokemon[] getAll() {
        return pokemon.toArray(new Pokemon[0]);
    }
}
