// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): drop information by species (a few species here, filled when first read).
package com.pixelmonmod.pixelmon.entities.npcs.registry;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import com.pixelmonmod.pixelmon.config.PixelmonItems;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class DropItemRegistry {
    public static final HashMap<EnumSpecies, Set<PokemonDropInformation>> pokemonDrops = new HashMap<EnumSpecies, Set<PokemonDropInformation>>();

    static {
        // Only three species get drops here, one fixed stack each; Pixelmon loads them for many
        // more.
        drop(EnumSpecies.Charmander, new ItemStack(Items.field_151044_h, 2));
        drop(EnumSpecies.Snorlax, new ItemStack(PixelmonItems.cornnBerry, 3));
        drop(EnumSpecies.Meltan, new ItemStack(PixelmonItems.aluminiumIngot));
    }

    private static void drop(EnumSpecies species, ItemStack stack) {
        pokemonDrops.put(species, Collections.singleton(new PokemonDropInformation(species, Collections.singletonList(stack))));
    }
}
