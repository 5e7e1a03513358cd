/*
 * Trove hashing strategy for ItemStack keys: the hash mixes the item with its damage value, so
 * stacks differing only in count hash alike, and equality is delegated to an ItemStack comparison.
 */
package unnamed;

import gnu.trove.strategy.HashingStrategy;

import java.util.Objects;

import net.minecraft.item.ItemStack;

public class ItemStackHashingStrategy implements HashingStrategy<ItemStack> {


    public int hash(ItemStack stack) {
        return Objects.hash(stack.func_77973_b(), stack.func_77960_j());
    }

    public boolean isEqual(ItemStack first, ItemStack second) {
        return ItemStack.func_179545_c(first, second);
    }

    @Override
    public boolean equals(ItemStack first, ItemStack second) {
        return isEqual(first, second);
    }

    @Override
    public int computeHashCode(ItemStack object) {
        return hash(object);
    }
}
