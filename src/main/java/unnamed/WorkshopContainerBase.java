/*
 * Container base that lets any player keep it open and adds the player's 36 inventory slots at
 * positions and spacings given by the caller.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public class WorkshopContainerBase extends Container {

    protected int slotOffset = 0;

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        return true;
    }

    public void addPlayerSlots(EntityPlayer player, int invPlayerX, int invPlayerXStep,
                               int invPlayerY, int invPlayerYStep,
                               int invHotBarX, int invHotBarXStep, int invHotBarY) {
        // player inventory
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                // Main-grid indexes start at 9 because 0 to 8 are the hotbar: row 1, column 2 gets
                // index 2 + 1 * 9 + 9 = 20.
                this.func_75146_a(new Slot(player.field_71071_by,
                        x + y * 9 + 9,
                        invPlayerX + x * invPlayerXStep,
                        invPlayerY + y * invPlayerYStep));
            }
        }
        // hotbar
        for (int x = 0; x < 9; x++) {
            // Added after the 27 main-grid slots, so inventory indexes 0 to 8 come last in this
            // group; only x varies, and all share invHotBarY.
            this.func_75146_a(new Slot(player.field_71071_by, x,
                    invHotBarX + x * invHotBarXStep,
                    invHotBarY));
        }
    }
}
