// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): the block constants the add-on uses.
package com.pixelmonmod.pixelmon.config;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;

public class PixelmonBlocks {
    public static final Block bauxite = new Block(Material.field_151573_f).setRegistryName(new ResourceLocation("pixelmon", "bauxite_ore"));

    static {
        new ItemBlock(bauxite).setRegistryName(bauxite.getRegistryName());
    }
}
