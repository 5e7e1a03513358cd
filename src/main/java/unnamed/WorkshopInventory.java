/*
 * An item handler with helpers for finding stacks and slots, inserting a whole stack into one
 * slot, and spilling every slot into the world. The default size is one slot.
 */
package unnamed;

import java.util.ArrayList;

import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.ItemStackHandler;

public class WorkshopInventory extends ItemStackHandler {
    public WorkshopInventory() {
        this(1);
    }

    public WorkshopInventory(int size) {
        super(size);
    }

    public WorkshopInventory(NonNullList<ItemStack> stacks) {
        super(stacks);
    }

    /* Contents management */

    public ItemStack getFirstNonEmpty() {
        // Returns the stored stack itself, so changing it changes the inventory.
        for (ItemStack $stack : stacks) {
            if (!$stack.func_190926_b()) {
                return $stack;
            }
        }
        return ItemStack.field_190927_a;
    }

    public int findFirstNonEmptySlot() {
        // Gives -1 when every slot is empty.
        for (int i = 0; i < stacks.size(); ++i) {
            if (!stacks.get(i).func_190926_b()) {
                return i;
            }
        }

        return -1;
    }

    public int findNonEmptySlotFrom(int start) {
        // A start at or past the end gives -1; a negative start makes the list lookup throw.
        for (int i = start; i < stacks.size(); ++i) {
            if (!stacks.get(i).func_190926_b()) {
                return i;
            }
        }

        return -1;
    }

    public boolean hasEmptySlot() {
        for (ItemStack $stack : stacks) {
            if ($stack.func_190926_b()) {
                return true;
            }
        }

        return false;
    }

    public ArrayList<ItemStack> getNonEmptyStacks() {
        ArrayList<ItemStack> $stacks = new ArrayList<>();

        for (ItemStack stack : stacks) {
            if (!stack.func_190926_b()) {
                $stacks.add(stack);
            }
        }

        return $stacks;
    }

    public ItemStack findMatching(ItemStack $stack) {
        for (ItemStack $existingStack : stacks) {
            if (ItemStack.func_179545_c($existingStack, $stack)) {
                return $existingStack;
            }
        }

        return ItemStack.field_190927_a;
    }

    public ItemStack takeStack(int slot) {
        // validateSlotIndex throws for a slot outside the handler's size; the old stack is
        // returned and the slot is left empty.
        validateSlotIndex(slot);
        return stacks.set(slot, ItemStack.field_190927_a);
    }

    /* Insertion and removal */

    public boolean tryInsert(ItemStack $stack, Boolean simulate) {
        // Only the first empty or matching non-full slot that takes the whole stack is used; when
        // none does, nothing is inserted and false is returned.
        for (int $slot = 0; $slot < stacks.size(); ++$slot) {
            ItemStack $slotStack = stacks.get($slot);
            // A fresh copy per slot keeps the caller's stack unchanged by either insertItem call.
            ItemStack $insertionStack = $stack.func_77946_l();

            // Insert into an empty slot or a matching, not yet full one
            if (!$slotStack.func_190926_b() && (!ItemStack.func_179545_c($slotStack, $stack) || StackUtils.isFull($slotStack))) {
                continue;
            }
            // The simulated insert must leave nothing over: a slot with 60 of 64 facing 8 more
            // leaves 4, so the next slot is tried.
            if (!insertItem($slot, $insertionStack, true).func_190926_b()) {
                continue;
            }

            // simulate is a boxed Boolean, so null throws when unboxed here.
            if (!simulate) {
                insertItem($slot, $insertionStack, false);
            }

            return true;
        }

        return false;
    }

    public void dropContents(World world, BlockPos pos) {
        for (int i = 0; i < stacks.size(); ++i) {
            // Up to 64 items per slot are extracted for real, and each non-empty result is dropped
            // at pos.
            ItemStack $stack = extractItem(i, 64, false);
            if (!$stack.func_190926_b()) {
                InventoryHelper.func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), $stack);
            }
        }
    }
}
