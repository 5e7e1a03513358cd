/*
 * Marks out the area around a shop block as an axis-aligned box, built once from the block
 * position, RANGE and the world, then cached.
 */
package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class ShopAreaTileEntity
extends TickingWorkshopTile
{
    public static final int RANGE = 40;
    public static final int CAPACITY = 400;
    public static final int COOLDOWN = 200;

    private AxisAlignedBB bounds;

    public ShopAreaTileEntity() {
        // no-argument constructor
    }

    public ShopAreaTileEntity(World world, IBlockState state) {
        this();
    }

    public AxisAlignedBB getBounds() {
        // The box is computed on the first call only, so later calls return the cached box even if
        // the position changes.
        if (bounds == null) {
            int posX = this.field_174879_c.func_177958_n();
            int posY = this.field_174879_c.func_177956_o();
            int posZ = this.field_174879_c.func_177952_p();
            // It starts as the unit cube at the block, so pos (10,64,-3) gives (10,64,-3) to
            // (11,65,-2), before RANGE and the world value are applied.
            this.bounds = new AxisAlignedBB((double) posX, (double) posY, (double) posZ, (double) (posX + 1), (double) (posY + 1), (double) (posZ + 1))
                    .func_186662_g((double) RANGE)
                    .func_72321_a(0, this.field_145850_b.func_72800_K(), 0);
        }

        return this.bounds;
    }
}
