// Stand-in for Minecraft Forge 1.12.2: stack helpers and giving items to players.
package net.minecraftforge.items;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ItemHandlerHelper {
    /** Same item, damage and tag (an empty stack stacks with nothing). */
    public static boolean canItemStacksStack(@Nonnull ItemStack a, @Nonnull ItemStack b) {
        if (a.func_190926_b() || b.func_190926_b() || !ItemStack.func_179545_c(a, b) || a.func_77942_o() != b.func_77942_o()) {
            return false;
        }
        return (!a.func_77942_o() || a.func_77978_p().equals(b.func_77978_p())) && a.areCapsCompatible(b);
    }

    @Nonnull
    public static ItemStack copyStackWithSize(@Nonnull ItemStack stack, int size) {
        if (size == 0) {
            return ItemStack.field_190927_a;
        }
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(size);
        return copy;
    }

    /** Puts the stack into the player's inventory; what does not fit is dropped at the player. */
    public static void giveItemToPlayer(EntityPlayer player, @Nonnull ItemStack stack) {
        if (stack.func_190926_b()) {
            return;
        }
        player.func_191521_c(stack);
        if (!stack.func_190926_b()) {
            player.func_71019_a(stack, false);
        }
    }
}
