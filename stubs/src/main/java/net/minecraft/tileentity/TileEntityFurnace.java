// Stand-in for Minecraft 1.12.2: TileEntityFurnace (only the burn-time lookup; fuels come from a settable table).
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class TileEntityFurnace extends TileEntity {
    /** Burn time in ticks per fuel item; the mod names no vanilla fuel, so whoever runs it fills this table. */
    public static final Map<Item, Integer> BURN_TIMES = new HashMap<Item, Integer>();

    static {
        BURN_TIMES.put(Items.field_151044_h, 1600);
    }

    public static int func_145952_a(ItemStack stack) {
        if (stack.func_190926_b()) return 0;
        Integer time = BURN_TIMES.get(stack.func_77973_b());
        return time == null ? 0 : time;
    }
}
