/*
 * A tile entity with no state of its own; the two-argument constructor ignores both arguments.
 */
package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.world.World;

public class BoosterTile extends ComponentTileEntity {
    public BoosterTile() {
    }

    public BoosterTile(World world, IBlockState state) {
        this();
    }
}
