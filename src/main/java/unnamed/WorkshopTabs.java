/*
 * Holds the creative tab with id "pixelmon_workshops". Its func_78016_d returns a new ItemStack of
 * the melter block on every call.
 */
package unnamed;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

public class WorkshopTabs {
    public static final CreativeTabs TAB = new CreativeTabs("pixelmon_workshops") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(WorkshopBlocks.melter);
        }
    };
}
