// Stand-in for Minecraft 1.12.2: IContainerListener (only the window-property callback is required).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public interface IContainerListener {
    default void func_71110_a(Container container, NonNullList<ItemStack> items) {
    }

    default void func_71111_a(Container container, int slot, ItemStack stack) {
    }

    void func_71112_a(Container container, int id, int value);
}
