// Stand-in for MTLib (Minecraft 1.12.2): converts script values to Minecraft ones.
package com.blamejared.mtlib.helpers;

import crafttweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

public class InputHelper {
    public static ItemStack toStack(IItemStack stack) {
        return (ItemStack) stack.getInternal();
    }
}
