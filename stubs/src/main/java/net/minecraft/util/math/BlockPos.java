// Stand-in for Minecraft 1.12.2: BlockPos (immutable block position) and its mutable variant.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos(Vec3i v) {
        this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
    }

    /**
     * Always builds a new position, even for a zero offset, whereas the game returns this same
     * object then; equality is the same either way.
     */
    public BlockPos func_177982_a(int dx, int dy, int dz) {
        return new BlockPos(func_177958_n() + dx, func_177956_o() + dy, func_177952_p() + dz);
    }

    public BlockPos func_177971_a(Vec3i v) {
        return func_177982_a(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
    }

    public BlockPos func_177972_a(EnumFacing facing) {
        return func_177982_a(facing.func_82601_c(), facing.func_96559_d(), facing.func_82599_e());
    }

    public BlockPos func_185334_h() {
        return this;
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            this(0, 0, 0);
        }

        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        public MutableBlockPos func_181079_c(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public MutableBlockPos func_189533_g(Vec3i v) {
            return func_181079_c(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
        }

        @Override
        public BlockPos func_185334_h() {
            return new BlockPos(this);
        }
    }
}
