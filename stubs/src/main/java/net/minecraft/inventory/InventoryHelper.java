// Stand-in for Minecraft 1.12.2: InventoryHelper (drops a stack into the world as one item entity).
package net.minecraft.inventory;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class InventoryHelper {
    public static void func_180173_a(World world, double x, double y, double z, ItemStack stack) {
        if (stack.func_190926_b()) return;
        ItemStack dropped = stack.func_77946_l();
        stack.func_190920_e(0);
        world.func_72838_d(new EntityItem(world, x, y, z, dropped));
    }
}
