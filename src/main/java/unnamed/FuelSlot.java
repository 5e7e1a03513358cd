/*
 * A container slot over one index of a Forge IItemHandler that accepts only stacks for which
 * TileEntityFurnace.func_145952_a is non-negative, and takes its limit from the stack's own
 * func_77976_d.
 */
package unnamed;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class FuelSlot extends SlotItemHandler {
    public FuelSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(itemHandler, index, xPosition, yPosition);
    }

    @Override
    public int func_178170_b(@Nonnull ItemStack stack) {
        return stack.func_77976_d();
    }

    @Override
    public boolean func_75214_a(@Nonnull ItemStack stack) {
        return TileEntityFurnace.func_145952_a(stack) >= 0;
    }
}
