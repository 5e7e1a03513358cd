// Stand-in for Minecraft 1.12.2: the tile entity update packet (position, type, NBT).
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

/**
 * Only holds its values; Minecraft's packet also serializes them.
 */
public class SPacketUpdateTileEntity {
    private final BlockPos blockPos;
    private final int tileEntityType;
    private final NBTTagCompound nbt;

    public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound compound) {
        this.blockPos = pos;
        this.tileEntityType = type;
        this.nbt = compound;
    }

    public BlockPos func_179823_a() {
        return blockPos;
    }

    public NBTTagCompound func_148857_g() {
        return nbt;
    }
}
