/*
 * A slot over an item handler that accepts a stack only if it matches one of the filter stacks, or
 * any stack when no filters were given; ignoreDamage picks matchesAnyIgnoringDamage over
 * matchesAnyItem.
 */
package unnamed;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class FilteredSlot extends SlotItemHandler {
    private final boolean ignoreDamage;
    private final ItemStack[] filters;

    public FilteredSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition, boolean $ignoreDamage, ItemStack... $filter) {
        super(itemHandler, index, xPosition, yPosition);
        ignoreDamage = $ignoreDamage;
        filters = $filter;
    }

    @Override
    public int func_178170_b(@Nonnull ItemStack stack) {
        // Every item gets a limit of 64 in this slot, whatever the stack.
        return 64;
    }

    @Override
    public boolean func_75214_a(@Nonnull ItemStack stack) {
        if (ignoreDamage) {
            return filters.length == 0 || StackUtils.matchesAnyIgnoringDamage(stack, filters);
        } else {
            return filters.length == 0 || StackUtils.matchesAnyItem(stack, filters);
        }
    }
}
