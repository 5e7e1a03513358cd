package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.world.World;

public class StatueTileEntity extends ComponentTileEntity {
    public StatueTileEntity() {
    }

    /**
     * Both arguments are ignored, and no components are added.
     */
    public StatueTileEntity(World world, IBlockState state) {
        this();
    }
}
