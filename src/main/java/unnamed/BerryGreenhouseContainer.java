/*
 * Container for the berry greenhouse. It places one display slot, six filtered slots and six fuel
 * slots over the tile's combined inventory, then the player's slots. Three tile values are
 * mirrored to the client as numbered window properties: func_75142_b sends them on the server,
 * func_75137_b stores them on the client, and the getters hand them to the GUI. Shift-click moves
 * items between the tile and the player's inventory.
 */
package unnamed;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;

import org.jetbrains.annotations.NotNull;

/**
 * Slot order fixes the indices used by shift-click: 0 is the result slot, 1-6 come from the first
 * loop, 7-12 from the second, and the player inventory follows from 13.
 */
public class BerryGreenhouseContainer extends TileContainer<BerryGreenhouseTile> {
    private final BerryGreenhouseTile tile;

    /**
     * On the server these are the values last sent; on the client they are the values last
     * received.
     */
    private int syncedAutofuel, syncedProcessCreation, syncedProgressScaled;

    public BerryGreenhouseContainer(EntityPlayer player, BerryGreenhouseTile tile) {
        super(tile);

        this.tile = tile;

        CombinedInvWrapper invWrapper = tile.getInventory().getCombinedWrapper();

        // slotOffset grows by one for each tile slot, so each added slot takes the next index of
        // the wrapper.
        func_75146_a(new DisplaySlot(invWrapper, slotOffset++, 111, 50));

        for (int i = 0; i < 3; i++) {
            // (54 + i * 46) / 2 puts the rows at y 27, 50 and 73 for i = 0, 1, 2, with two columns
            // per row.
            func_75146_a(new FilteredSlot(invWrapper, slotOffset++, 19, (54 + i * 46) / 2, false));
            func_75146_a(new FilteredSlot(invWrapper, slotOffset++, 42, (54 + i * 46) / 2, false));
        }

        for (int i = 0; i < 3; i++) {
            func_75146_a(new FuelSlot(invWrapper, slotOffset++, 180, (54 + i * 46) / 2));
            func_75146_a(new FuelSlot(invWrapper, slotOffset++, 203, (54 + i * 46) / 2));
        }

        addPlayerSlots(player, 39, 18, 150, 18, 39, 18, 208);
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        // A listener gets a property only when the tile value differs from the last one sent.
        for (IContainerListener listener : field_75149_d) {
            if (syncedAutofuel != tile.getAutofuel()) {
                listener.func_71112_a(this, 0, tile.getAutofuel());
            }

            if (syncedProcessCreation != tile.getProcessCreation()) {
                listener.func_71112_a(this, 1, tile.getProcessCreation());
            }

            if (syncedProgressScaled != tile.getProgressScaled()) {
                listener.func_71112_a(this, 2, tile.getProgressScaled());
            }
        }

        // The cache is refreshed only after the loop, so every listener is compared against the
        // same old values.
        syncedAutofuel = tile.getAutofuel();
        syncedProcessCreation = tile.getProcessCreation();
        syncedProgressScaled = tile.getProgressScaled();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_75137_b(int id, int data) {
        // The ids match the ones sent in func_75142_b; any other id is ignored.
        switch (id) {
            case 0:
                syncedAutofuel = data;
                break;
            case 1:
                syncedProcessCreation = data;
                break;
            case 2:
                syncedProgressScaled = data;
                break;
        }
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int i) {
        Slot slot = func_75139_a(i);

        if (!slot.func_75216_d()) return ItemStack.field_190927_a;
        ItemStack stack = slot.func_75211_c();

        // Tile slots 0-12 merge into the player range 13-48, starting from its end.
        if (i >= 0 && i < 13) {
            func_75135_a(stack, 13, 49, true);
            return ItemStack.field_190927_a;
        }

        // Player items try slots 1-6 first; fuel reaches slots 7-12 only if it did not fit there.
        if (func_75135_a(stack, 1, 7, false)) return ItemStack.field_190927_a;

        if (TileEntityFurnace.func_145952_a(stack) > 0) {
            // Item is fuel
            if (func_75135_a(stack, 7, 13, false)) return ItemStack.field_190927_a;
        }

        // Every path returns the empty stack, so vanilla's shift-click runs this only once per
        // click.
        return ItemStack.field_190927_a;
    }

    public int getAutofuel() {
        return syncedAutofuel;
    }

    public int getProcessCreation() {
        return syncedProcessCreation;
    }

    public int getProgressScaled() {
        return syncedProgressScaled;
    }

    @Override
    public boolean func_75129_b(@NotNull EntityPlayer playerIn) {
        // Delegates to func_75145_c, the same check that decides whether the player may keep the
        // container open.
        return func_75145_c(playerIn);
    }
}
