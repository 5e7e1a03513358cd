// Stand-in for Minecraft Forge 1.12.2: a container slot backed by an item handler slot.
package net.minecraftforge.items;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        // Forge passes Slot a shared empty placeholder inventory here instead of null.
        super(null, index, xPosition, yPosition);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    public IItemHandler getItemHandler() {
        return itemHandler;
    }

    /** isItemValid */
    public boolean func_75214_a(@Nonnull ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }
        return itemHandler.isItemValid(index, stack);
    }

    /** getStack */
    @Nonnull
    public ItemStack func_75211_c() {
        return itemHandler.getStackInSlot(index);
    }

    /** putStack */
    public void func_75215_d(@Nonnull ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
        func_75218_e();
    }

    /** onSlotChanged: there is no backing IInventory to mark dirty. */
    public void func_75218_e() {
    }

    /** getSlotStackLimit */
    public int func_75219_a() {
        return itemHandler.getSlotLimit(index);
    }

    /** getItemStackLimit: how many of this stack the empty slot would take. */
    public int func_178170_b(@Nonnull ItemStack stack) {
        ItemStack maxAdd = stack.func_77946_l();
        int maxInput = stack.func_77976_d();
        maxAdd.func_190920_e(maxInput);
        ItemStack remainder;
        if (itemHandler instanceof IItemHandlerModifiable) {
            IItemHandlerModifiable handler = (IItemHandlerModifiable) itemHandler;
            ItemStack current = handler.getStackInSlot(index);
            handler.setStackInSlot(index, ItemStack.field_190927_a);
            remainder = handler.insertItem(index, maxAdd, true);
            handler.setStackInSlot(index, current);
        } else {
            remainder = itemHandler.insertItem(index, maxAdd, true);
        }
        return maxInput - remainder.func_190916_E();
    }

    /** canTakeStack */
    public boolean func_82869_a(EntityPlayer player) {
        return !itemHandler.extractItem(index, 1, true).func_190926_b();
    }

    /** decrStackSize */
    @Nonnull
    public ItemStack func_75209_a(int amount) {
        return itemHandler.extractItem(index, amount, false);
    }
}
