// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): drop information by species.
package com.pixelmonmod.pixelmon.entities.npcs.registry;

import java.util.HashMap;
import java.util.Set;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;

public class DropItemRegistry {
    public static final HashMap<EnumSpecies, Set<PokemonDropInformation>> pokemonDrops = new HashMap<EnumSpecies, Set<PokemonDropInformation>>();
}
