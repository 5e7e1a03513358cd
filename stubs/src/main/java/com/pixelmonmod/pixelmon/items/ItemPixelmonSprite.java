// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): the photo item showing a pokemon's sprite.
package com.pixelmonmod.pixelmon.items;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.config.PixelmonItems;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ItemPixelmonSprite extends Item {
    /** A photo stack whose tag names the species ("species") and shininess ("shiny"). */
    public static ItemStack getPhoto(Pokemon pokemon) {
        ItemStack stack = new ItemStack(PixelmonItems.itemPixelmonSprite);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("species", pokemon.getSpecies().name);
        tag.func_74757_a("shiny", pokemon.isShiny());
        stack.func_77982_d(tag);
        return stack;
    }
}
