// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): the items a species drops when defeated (fixed stacks here).
package com.pixelmonmod.pixelmon.entities.npcs.registry;

import java.util.ArrayList;
import java.util.List;

import com.pixelmonmod.pixelmon.entities.pixelmon.EntityPixelmon;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import net.minecraft.item.ItemStack;

public class PokemonDropInformation {
    public final EnumSpecies species;
    private final List<ItemStack> drops;

    public PokemonDropInformation(EnumSpecies species, List<ItemStack> drops) {
        this.species = species;
        this.drops = drops;
    }

    /** Copies of the drop stacks; the entity may be null. */
    public ArrayList<ItemStack> getDrops(EntityPixelmon pixelmon) {
        ArrayList<ItemStack> result = new ArrayList<ItemStack>();
        for (ItemStack stack : drops) {
            result.add(stack.func_77946_l());
        }
        return result;
    }
}
