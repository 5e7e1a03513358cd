// Stand-in for Minecraft 1.12.2: a player's 36-slot main inventory.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * Hotbar 0-8 with the selected slot; stacks are added the vanilla way (merge into matching stacks, selected slot
 * first, then the first empty slot).
 */
public class InventoryPlayer implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public int field_70461_c;
    private ItemStack itemStack = ItemStack.field_190927_a;
    private final EntityPlayer player;

    public InventoryPlayer(EntityPlayer player) {
        this.player = player;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
    }

    /**
     * Adds as much of the stack as fits and shrinks it by that much. True when the last attempt stored
     * something (so a stack that fits only partly returns false and keeps the rest); a creative player
     * takes the whole stack.
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }
        int before;
        do {
            before = stack.func_190916_E();
            stack.func_190920_e(storePartialItemStack(stack));
        } while (!stack.func_190926_b() && stack.func_190916_E() < before);

        if (stack.func_190916_E() == before && player.func_184812_l_()) {
            stack.func_190920_e(0);
            return true;
        }
        return stack.func_190916_E() < before;
    }

    private int storePartialItemStack(ItemStack stack) {
        int slot = storeItemStack(stack);
        if (slot == -1) {
            slot = firstEmptyStack();
        }
        return slot == -1 ? stack.func_190916_E() : addResource(slot, stack);
    }

    private int storeItemStack(ItemStack stack) {
        if (canMergeStacks(func_70448_g(), stack)) {
            return field_70461_c;
        }
        for (int i = 0; i < field_70462_a.size(); ++i) {
            if (canMergeStacks(field_70462_a.get(i), stack)) {
                return i;
            }
        }
        return -1;
    }

    private boolean canMergeStacks(ItemStack existing, ItemStack stack) {
        return !existing.func_190926_b() && ItemStack.func_179545_c(existing, stack) && ItemStack.func_77970_a(existing, stack)
                && existing.func_77985_e() && existing.func_190916_E() < existing.func_77976_d()
                && existing.func_190916_E() < this.func_70297_j_();
    }

    private int firstEmptyStack() {
        for (int i = 0; i < field_70462_a.size(); ++i) {
            if (field_70462_a.get(i).func_190926_b()) {
                return i;
            }
        }
        return -1;
    }

    private int addResource(int slot, ItemStack stack) {
        int remaining = stack.func_190916_E();
        ItemStack existing = field_70462_a.get(slot);
        int current = existing.func_190926_b() ? 0 : existing.func_190916_E();
        int moved = Math.min(remaining, Math.min(stack.func_77976_d(), this.func_70297_j_()) - current);
        if (moved <= 0) {
            return remaining;
        }
        if (existing.func_190926_b()) {
            existing = stack.func_77946_l();
            existing.func_190920_e(moved);
            field_70462_a.set(slot, existing);
        } else {
            existing.func_190917_f(moved);
        }
        return remaining - moved;
    }

    /** setItemStack: the stack the player carries on the cursor while a screen is open. */
    public void func_70437_b(ItemStack stack) {
        this.itemStack = stack;
    }

    public ItemStack func_70445_o() {
        return itemStack;
    }

    public String func_70005_c_() {
        return "container.inventory";
    }

    @Override
    public int func_70302_i_() {
        return field_70462_a.size();
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return field_70462_a.get(index);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        field_70462_a.set(index, stack);
    }

    @Override
    public void func_70296_d() {
    }
}
