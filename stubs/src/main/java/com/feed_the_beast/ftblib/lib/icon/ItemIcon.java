// Stand-in for FTB Library (Minecraft 1.12.2): an icon showing an item stack.
package com.feed_the_beast.ftblib.lib.icon;

import net.minecraft.item.ItemStack;

public class ItemIcon extends Icon {
    public final ItemStack stack;

    private ItemIcon(ItemStack stack) {
        super("item");
        this.stack = stack;
    }

    public static Icon getItemIcon(ItemStack stack) {
        return new ItemIcon(stack);
    }
}
