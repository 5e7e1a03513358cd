/*
 * An item-handler slot that shows its contents but refuses any inserted item, and reports a limit
 * of 64 whatever the stack.
 */
package unnamed;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class DisplaySlot extends SlotItemHandler {
    public DisplaySlot(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(itemHandler, index, xPosition, yPosition);
    }

    /**
     * The limit is 64 for every stack, ignoring the item's own maximum.
     */
    public int func_178170_b(@Nonnull ItemStack stack) {
        return 64;
    }

    public boolean func_75214_a(@Nonnull ItemStack stack) {
        // Can't put stuff in
        return false;
    }
}
