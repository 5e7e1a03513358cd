// Stand-in for Minecraft 1.12.2: Blocks (air plus the vanilla block constants the mod uses, each with its item).
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;

public class Blocks {
    public static final Block field_150350_a = new Block(Material.field_151579_a).setRegistryName(new ResourceLocation("minecraft", "air")).func_149663_c("air");
    public static final Block field_150352_o = block("gold_ore", "oreGold");
    public static final Block field_150357_h = block("bedrock", "bedrock");
    public static final Block field_150366_p = block("iron_ore", "oreIron");
    public static final Block field_150412_bA = block("emerald_ore", "oreEmerald");
    public static final Block field_150482_ag = block("diamond_ore", "oreDiamond");
    public static final Block field_180401_cv = block("barrier", "barrier");

    private static Block block(String name, String key) {
        // Every block made here gets the same material and an ItemBlock, unlike the game, where
        // the barrier's material differs from that of bedrock and the ores.
        Block block = new Block(Material.field_151573_f).setRegistryName(new ResourceLocation("minecraft", name)).func_149663_c(key);
        new ItemBlock(block).setRegistryName(block.getRegistryName());
        return block;
    }
}
