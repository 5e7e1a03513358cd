// Stand-in for Minecraft 1.12.2: IInventory (defaults keep implementers small; real inventories override them).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/**
 * The game declares all of these abstract; here an implementer overriding only func_70296_d has no
 * slots and ignores stores.
 */
public interface IInventory {
    default int func_70302_i_() {
        return 0;
    }

    default ItemStack func_70301_a(int index) {
        return ItemStack.field_190927_a;
    }

    default ItemStack func_70298_a(int index, int count) {
        ItemStack stack = func_70301_a(index);
        if (stack.func_190926_b() || count <= 0) return ItemStack.field_190927_a;
        ItemStack split = stack.func_77979_a(count);
        func_70296_d();
        return split;
    }

    default void func_70299_a(int index, ItemStack stack) {
    }

    default int func_70297_j_() {
        return 64;
    }

    void func_70296_d();
}
