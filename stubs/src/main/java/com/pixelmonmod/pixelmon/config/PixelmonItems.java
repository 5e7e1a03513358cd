// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): the item constants the add-on uses.
package com.pixelmonmod.pixelmon.config;

import com.pixelmonmod.pixelmon.items.ItemPixelmonSprite;
import com.pixelmonmod.pixelmon.items.heldItems.ItemBerry;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class PixelmonItems {
    public static final Item aluminiumIngot = named(new Item(), "aluminium_ingot");
    public static final Item aluminiumPlate = named(new Item(), "aluminium_plate");
    public static final Item cornnBerry = named(new ItemBerry(), "cornn_berry");
    public static final Item itemPixelmonSprite = named(new ItemPixelmonSprite(), "pixelmon_sprite");

    private static Item named(Item item, String name) {
        return item.setRegistryName(new ResourceLocation("pixelmon", name)).func_77655_b(name);
    }
}
