/*
 * Server and client container for the greenhouse tile. In the order added, it holds one display
 * slot, six filtered slots, six fuel slots and then the player slots; the shift-click ranges 1–7,
 * 7–13 and 13–49 follow that order. On the server, the tile's auto-fuel, process and
 * scaled-progress values are pushed to listeners when they change. On the client, the same three
 * cached fields receive those values, and the getters read them for display.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;

import org.jetbrains.annotations.NotNull;

public class WorkshopContainer extends TileContainer<GreenhouseTile> {
    private final GreenhouseTile tile;
    private int cachedAutofuel;
    private int cachedProcessCreation;
    private int cachedProgressScaled;

    public WorkshopContainer(EntityPlayer player, GreenhouseTile tile) {
        super(tile);
        this.tile = tile;
        CombinedInvWrapper inv = tile.getInventory().getCombinedWrapper();
        func_75146_a(new DisplaySlot(inv, slotOffset++, 111, 50));
        for (int i = 0; i < 3; i++) {
            // Rows sit at y = (54 + i*46) / 2 with integer division: 27, 50 and 73 for i = 0, 1
            // and 2.
            func_75146_a(new FilteredSlot(inv, slotOffset++, 19, (54 + (i * 46)) / 2, false));
            func_75146_a(new FilteredSlot(inv, slotOffset++, 42, (54 + (i * 46)) / 2, false));
        }
        for (int i = 0; i < 3; i++) {
            func_75146_a(new FuelSlot(inv, slotOffset++, 180, (54 + (i * 46)) / 2));
            func_75146_a(new FuelSlot(inv, slotOffset++, 203, (54 + (i * 46)) / 2));
        }
        // Player slot placement depends on TileContainer.addPlayerSlots; the arguments are passed
        // through unchanged.
        addPlayerSlots(player, 39, 18,150, 18, 39, 18, 208);
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        // Sends only values that changed since the last call. Id 0 is the auto-fuel amount, 1 is
        // the growth progress and 2 is the scaled auto-fuel gauge.
        for (IContainerListener listener : this.field_75149_d) {
            if (cachedAutofuel != tile.getAutofuel()) listener.func_71112_a(this, 0, tile.getAutofuel());
            if (cachedProcessCreation != tile.getProcessCreation()) listener.func_71112_a(this, 1, tile.getProcessCreation());
            if (cachedProgressScaled != tile.getProgressScaled()) listener.func_71112_a(this, 2, tile.getProgressScaled());
        }
        // Caches are updated after the loop, so every listener is compared against the same
        // previous values.
        cachedAutofuel = tile.getAutofuel();
        cachedProcessCreation = tile.getProcessCreation();
        cachedProgressScaled = tile.getProgressScaled();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_75137_b(int id, int data) {
        // Ids match those sent by func_75142_b; any other id is ignored.
        switch (id) {
            case 0: cachedAutofuel = data; break;
            case 1: cachedProcessCreation = data; break;
            case 2: cachedProgressScaled = data; break;
        }
    }

    // shift-click
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        Slot slot = func_75139_a(index);
        if (!slot.func_75216_d()) return ItemStack.field_190927_a;
        ItemStack item = slot.func_75211_c();
        // From a machine slot (0–12), the stack merges into player slots 13–48, filling from the
        // end because the reverse flag is true.
        if (index >= 0 && index < 13) {
            func_75135_a(item, 13, 49, true);
            return ItemStack.field_190927_a;
        }
        // From the player inventory, filtered slots 1–6 are tried first; if nothing merged and the
        // item has a furnace burn time above zero, fuel slots 7–12 are tried. Other items stay
        // put.
        if (func_75135_a(item, 1, 7, false)) return ItemStack.field_190927_a;
        if (TileEntityFurnace.func_145952_a(item) > 0) {
            func_75135_a(item, 7, 13, false);
            return ItemStack.field_190927_a;
        }
        // Every path returns the empty stack, even after a partial merge.
        return ItemStack.field_190927_a;
    }

    public int getAutofuel() {
        return cachedAutofuel;
    }

    public int getProcessCreation() {
        return cachedProcessCreation;
    }

    public int getProgressScaled() {
        return cachedProgressScaled;
    }

    @Override
    public boolean func_75129_b(@NotNull EntityPlayer playerIn) {
        return func_75145_c(playerIn);
    }
}
