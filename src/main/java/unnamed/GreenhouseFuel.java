/*
 * Holds a fuel item stack and a count in final fields, read back through getters; neither value is
 * checked.
 */
package unnamed;

import net.minecraft.item.ItemStack;

public class GreenhouseFuel {
    private final ItemStack stack;
    private final int count;

    public GreenhouseFuel(ItemStack stack, int count) {
        this.stack = stack;
        this.count = count;
    }

    public ItemStack getStack() {
        return this.stack;
    }

    public int getCount() {
        return this.count;
    }
}
