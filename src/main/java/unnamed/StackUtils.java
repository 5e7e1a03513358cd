/*
 * Static helpers that compare item stacks and that count or take items from a player's main
 * inventory. Most comparisons use ItemStack.func_179545_c, the same item-and-metadata test the
 * countInInventory comment names; matchesAnyIgnoringDamage uses func_185132_d instead.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class StackUtils {
    public static boolean anyEmpty(ItemStack... $stacks) {
        // Returns true on the first empty stack; no arguments gives false.
        for (ItemStack $stack : $stacks) {
            if ($stack.func_190926_b()) {
                return true;
            }
        }

        return false;
    }

    public static boolean matchesAny(ItemStack $test, ItemStack... $stacks) {
        for (ItemStack $stack : $stacks) {
            // matchesAny and matchesAnyItem run the same test; with no stacks both return false.
            if (ItemStack.func_179545_c($stack, $test)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesAnyItem(ItemStack $test, ItemStack... $stacks) {
        for (ItemStack $stack : $stacks) {
            if (ItemStack.func_179545_c($stack, $test)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesAnyIgnoringDamage(ItemStack $test, ItemStack... $stacks) {
        for (ItemStack $stack : $stacks) {
            if (ItemStack.func_185132_d($stack, $test)) {
                return true;
            }
        }
        return false;
    }

    public static ItemStack findMatch(ItemStack test, ItemStack... stacks) {
        for (ItemStack stack : stacks) {
            if (ItemStack.func_179545_c(stack, test)) {
                // Returns the matching element itself, not a copy, or the shared empty stack when
                // none matches.
                return stack;
            }
        }
        return ItemStack.field_190927_a;
    }

    public static int indexOfMatch(ItemStack test, ItemStack[] stacks) {
        for (int i = 0; i < stacks.length; ++i) {
            if (ItemStack.func_179545_c(test, stacks[i])) {
                return i;
            }
        }
        return -1;
    }

    public static boolean matchesWithCount(ItemStack test, ItemStack recipe) {
        // The count must be at least the recipe's: 5 coal against a recipe of 4 coal passes, 3
        // coal does not.
        return ItemStack.func_179545_c(test, recipe) && test.func_190916_E() >= recipe.func_190916_E();
    }

    /**
     * The first check accepts either first stack for slot1Second, and the second either first
     * stack for slot2Second.
     */
    public static boolean canCoverBoth(ItemStack slot1First, ItemStack slot1Second, ItemStack slot2First, ItemStack slot2Second) {
        boolean $firstPass;
        boolean $secondPass;

        // Each second stack is checked on its own and counts are not summed, so one first stack
        // can cover both: first stacks of 5 coal and 3 iron with seconds of 4 coal and 2 coal
        // pass, though 6 coal are needed.
        $firstPass = (ItemStack.func_179545_c(slot1First, slot1Second) && slot1First.func_190916_E() >= slot1Second.func_190916_E())
                || (ItemStack.func_179545_c(slot2First, slot1Second) && slot2First.func_190916_E() >= slot1Second.func_190916_E());
        $secondPass = (ItemStack.func_179545_c(slot2First, slot2Second) && slot2First.func_190916_E() >= slot2Second.func_190916_E())
                || (ItemStack.func_179545_c(slot1First, slot2Second) && slot1First.func_190916_E() >= slot2Second.func_190916_E());

        return $firstPass && $secondPass;
    }

    public static boolean isFull(ItemStack $stack) {
        // Full when the count reaches the stack's maximum, e.g. 64 of 64.
        return $stack.func_77976_d() <= $stack.func_190916_E();
    }

    /**
     * How many of the required item (same item and metadata) the player's main inventory holds,
     * counted as the relearner screen counts its cost.
     */
    public static int countInInventory(EntityPlayer player, ItemStack required) {
        int count = 0;
        for (ItemStack stack : player.field_71071_by.field_70462_a)
            if (ItemStack.func_179545_c(stack, required))
                count += stack.func_190916_E();
        return count;
    }

    /**
     * Takes the required count of that item from the player's main inventory, slot by slot.
     */
    public static void takeFromInventory(EntityPlayer player, ItemStack required) {
        // No shortfall is reported. With 10 required and matching slots of 4 and 8, the first slot
        // is emptied and the second is left with 2. With fewer than 10 present, every matching
        // stack is emptied.
        int left = required.func_190916_E();
        for (ItemStack stack : player.field_71071_by.field_70462_a) {
            if (left > 0 && ItemStack.func_179545_c(stack, required)) {
                int taken = Math.min(left, stack.func_190916_E());
                stack.func_190918_g(taken);
                left -= taken;
            }
        }
    }
}
