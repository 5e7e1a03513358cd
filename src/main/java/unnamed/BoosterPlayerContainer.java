/*
 * Builds a container holding only the player's 36 inventory slots, each wrapped in LockedSlot and
 * placed at one point. The overridden addPlayerSlots ignores every layout argument except xOffset
 * and y. LockedSlot answers false from func_111238_b, on the client side only.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BoosterPlayerContainer extends WorkshopContainerBase {
    private final BoosterTile host;

    public BoosterPlayerContainer(EntityPlayer player, BoosterTile host) {
        this.host = host;

        addPlayerSlots(player, 0, 0, 0, 0, 0, 0, 0);
    }

    @Override
    public void addPlayerSlots(EntityPlayer player, int xOffset, int xStep, int y, int yStep, int hotbarX,
                                   int hotbarXStep, int hotbarY) {
        // Indices 0 to 35 of field_71071_by all get the same x and y; the constructor passes 0 and
        // 0, so every slot sits at the origin.
        for (int slot = 0; slot < 36; slot++)
            func_75146_a(new LockedSlot(player.field_71071_by, slot, xOffset, y));
    }

    private static class LockedSlot extends Slot {
        public LockedSlot(IInventory inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @SideOnly(Side.CLIENT)
        @Override
        public boolean func_111238_b() {
            return false;
        }
    }
}
