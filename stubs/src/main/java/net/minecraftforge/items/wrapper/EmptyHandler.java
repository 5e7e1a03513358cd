// Stand-in for Minecraft Forge 1.12.2: an item handler without slots.
package net.minecraftforge.items.wrapper;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * A handler with no slots: reads give ItemStack.field_190927_a, insertItem hands the stack back,
 * and setStackInSlot does nothing.
 */
public class EmptyHandler implements IItemHandlerModifiable {
    public static final EmptyHandler INSTANCE = new EmptyHandler();

    @Override
    public int getSlots() {
        return 0;
    }

    @Override
    @Nonnull
    public ItemStack getStackInSlot(int slot) {
        return ItemStack.field_190927_a;
    }

    @Override
    @Nonnull
    public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
        return stack;
    }

    @Override
    @Nonnull
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return ItemStack.field_190927_a;
    }

    @Override
    public int getSlotLimit(int slot) {
        return 0;
    }

    @Override
    public void setStackInSlot(int slot, @Nonnull ItemStack stack) {
    }
}
