// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): a world plus a position.
package com.pixelmonmod.pixelmon.api.world;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class MutableLocation {
    public World world;
    public BlockPos.MutableBlockPos pos;

    public MutableLocation(World world, BlockPos.MutableBlockPos pos) {
        this.world = world;
        this.pos = pos;
    }
}
