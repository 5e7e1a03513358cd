// Stand-in for Minecraft Forge 1.12.2: ore dictionary stack matching.
package net.minecraftforge.oredict;

import net.minecraft.item.ItemStack;

public class OreDictionary {
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;

    /** Same item and metadata; a wildcard target metadata matches any unless strict. */
    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
        if (input == null || target == null) {
            return false;
        }
        return target.func_77973_b() == input.func_77973_b()
                && ((target.func_77960_j() == WILDCARD_VALUE && !strict) || target.func_77960_j() == input.func_77960_j());
    }
}
