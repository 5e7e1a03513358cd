// Stand-in for Minecraft 1.12.2 + Forge: Container (slots, listeners, change detection, vanilla merge algorithm).
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class Container {
    public NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a();
    public List<Slot> field_75151_b = new ArrayList<Slot>();
    public int field_75152_c;
    protected List<IContainerListener> field_75149_d = new ArrayList<IContainerListener>();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(ItemStack.field_190927_a);
        return slot;
    }

    public Slot func_75139_a(int index) {
        return field_75151_b.get(index);
    }

    public void func_75132_a(IContainerListener listener) {
        if (field_75149_d.contains(listener)) {
            throw new IllegalArgumentException("Listener already listening");
        }
        field_75149_d.add(listener);
        listener.func_71110_a(this, func_75138_a());
        func_75142_b();
    }

    public void func_82847_b(IContainerListener listener) {
        field_75149_d.remove(listener);
    }

    public NonNullList<ItemStack> func_75138_a() {
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        for (Slot slot : field_75151_b) {
            list.add(slot.func_75211_c());
        }
        return list;
    }

    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); ++i) {
            ItemStack current = field_75151_b.get(i).func_75211_c();
            ItemStack known = field_75153_a.get(i);
            if (!ItemStack.func_77989_b(known, current)) {
                known = current.func_190926_b() ? ItemStack.field_190927_a : current.func_77946_l();
                field_75153_a.set(i, known);
                for (IContainerListener listener : field_75149_d) {
                    listener.func_71111_a(this, i, known);
                }
            }
        }
    }

    public void func_75137_b(int id, int data) {
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    /** enchantItem: a button of the screen pressed; false when the container has none. */
    public boolean func_75140_a(EntityPlayer player, int id) {
        return false;
    }

    public boolean func_75129_b(EntityPlayer player) {
        return true;
    }

    /**
     * Empty here; in the game, closing a container drops whatever stack the player still holds on
     * the cursor and then clears the cursor.
     */
    public void func_75134_a(EntityPlayer player) {
    }

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = field_75151_b.get(index);
        return slot != null ? slot.func_75211_c() : ItemStack.field_190927_a;
    }

    /** Only QUICK_MOVE (shift-click) and a left PICKUP with the player's cursor stack are carried out; other clicks change nothing and return EMPTY. */
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player) {
        ItemStack result = ItemStack.field_190927_a;
        if (clickType == ClickType.PICKUP && dragType == 0 && slotId >= 0) {
            return pickup(field_75151_b.get(slotId), player);
        }
        if (clickType != ClickType.QUICK_MOVE || slotId < 0) return result;
        Slot slot = field_75151_b.get(slotId);
        if (slot == null || !slot.func_82869_a(player)) return result;
        for (ItemStack moved = func_82846_b(player, slotId); !moved.func_190926_b() && ItemStack.func_179545_c(slot.func_75211_c(), moved); moved = func_82846_b(player, slotId)) {
            result = moved.func_77946_l();
        }
        return result;
    }

    /** Vanilla's left click: put the cursor stack into the slot, merge it with the slot's stack, swap them, or take the slot's stack onto the cursor. */
    private ItemStack pickup(Slot slot, EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        ItemStack inSlot = slot.func_75211_c();
        ItemStack cursor = inventory.func_70445_o();
        ItemStack result = inSlot.func_77946_l();
        if (inSlot.func_190926_b()) {
            if (!cursor.func_190926_b() && slot.func_75214_a(cursor)) {
                slot.func_75215_d(cursor.func_77979_a(Math.min(cursor.func_190916_E(), slot.func_178170_b(cursor))));
            }
        } else if (slot.func_82869_a(player)) {
            if (cursor.func_190926_b()) {
                inventory.func_70437_b(slot.func_75209_a(inSlot.func_190916_E()));
                slot.func_190901_a(player, inventory.func_70445_o());
            } else if (slot.func_75214_a(cursor)) {
                if (inSlot.func_77973_b() == cursor.func_77973_b() && inSlot.func_77960_j() == cursor.func_77960_j() && ItemStack.func_77970_a(inSlot, cursor)) {
                    int moved = Math.min(cursor.func_190916_E(), Math.min(slot.func_178170_b(cursor), cursor.func_77976_d()) - inSlot.func_190916_E());
                    if (moved > 0) {
                        cursor.func_190918_g(moved);
                        inSlot.func_190917_f(moved);
                    }
                } else if (cursor.func_190916_E() <= slot.func_178170_b(cursor)) {
                    slot.func_75215_d(cursor);
                    inventory.func_70437_b(inSlot);
                }
            }
        }
        slot.func_75218_e();
        return result;
    }

    protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean flag = false;
        int i = reverseDirection ? endIndex - 1 : startIndex;

        if (stack.func_77985_e()) {
            while (!stack.func_190926_b()) {
                if (reverseDirection ? i < startIndex : i >= endIndex) break;
                Slot slot = field_75151_b.get(i);
                ItemStack existing = slot.func_75211_c();
                if (!existing.func_190926_b() && existing.func_77973_b() == stack.func_77973_b()
                        && (!stack.func_77973_b().func_77614_k() || stack.func_77960_j() == existing.func_77960_j())
                        && ItemStack.func_77970_a(stack, existing)) {
                    int total = existing.func_190916_E() + stack.func_190916_E();
                    int maxSize = Math.min(slot.func_75219_a(), stack.func_77976_d());
                    if (total <= maxSize) {
                        stack.func_190920_e(0);
                        existing.func_190920_e(total);
                        slot.func_75218_e();
                        flag = true;
                    } else if (existing.func_190916_E() < maxSize) {
                        stack.func_190918_g(maxSize - existing.func_190916_E());
                        existing.func_190920_e(maxSize);
                        slot.func_75218_e();
                        flag = true;
                    }
                }
                i += reverseDirection ? -1 : 1;
            }
        }

        if (!stack.func_190926_b()) {
            i = reverseDirection ? endIndex - 1 : startIndex;
            while (true) {
                if (reverseDirection ? i < startIndex : i >= endIndex) break;
                Slot slot = field_75151_b.get(i);
                ItemStack existing = slot.func_75211_c();
                if (existing.func_190926_b() && slot.func_75214_a(stack)) {
                    if (stack.func_190916_E() > slot.func_75219_a()) {
                        slot.func_75215_d(stack.func_77979_a(slot.func_75219_a()));
                    } else {
                        slot.func_75215_d(stack.func_77979_a(stack.func_190916_E()));
                    }
                    slot.func_75218_e();
                    flag = true;
                    break;
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        return flag;
    }
}
