// Stand-in for Minecraft 1.12.2: the client's world. In the one process it shows the server's world: its block states, tile entities and time are the server's.
package net.minecraft.client.multiplayer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldClient extends World {
    private final World shown;

    public WorldClient(World shown) {
        super(true);
        this.shown = shown;
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        return shown.func_180495_p(pos);
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return shown.func_175625_s(pos);
    }

    @Override
    public long func_82737_E() {
        return shown.func_82737_E();
    }
}
