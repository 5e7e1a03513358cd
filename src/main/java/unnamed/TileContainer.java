/*
 * Container tied to one workshop tile. func_75145_c answers true only while that same tile object
 * still sits at its position and the player is close enough. func_82846_b returns a fixed stack
 * for any index.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class TileContainer<T extends WorkshopTileEntity> extends WorkshopContainerBase {
    private final T tile;

    public TileContainer(T tile) {
        this.tile = tile;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        final BlockPos pos = this.tile.func_174877_v();

        // The lookup at the tile's own position is compared by reference, so a replaced or removed
        // tile entity makes this return false.
        if (this.tile.func_145831_w().func_175625_s(pos) != this.tile)
            return false;

        // Player must be within 8 blocks of the tile's center
        return player.func_70092_e((double) pos.func_177958_n() + 0.5, (double) pos.func_177956_o() + 0.5, (double) pos.func_177952_p() + 0.5) <= 64.0;
    }

    /**
     * Returns the same constant stack for every player and index, without looking at any slot.
     */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return ItemStack.field_190927_a;
    }
}
