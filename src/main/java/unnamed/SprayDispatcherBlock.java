/*
 * Defines the spray dispatcher, a machine block backed by a ShopAreaTileEntity with no facing or
 * powered state. It answers no to every opacity, full-cube and normal-cube query, lets all light
 * through and renders in the cutout layer. A box 13/16 of a block high serves as both its
 * collision and selection shape, and the block gives off full light.
 */
package unnamed;

import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Nullable;

public class SprayDispatcherBlock extends MachineBlock<ShopAreaTileEntity> {

    /**
     * 0.8125 is 13/16, so the top sits 3 pixels below that of a full cube.
     */
    public static final AxisAlignedBB BOUNDS = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.8125D, 1.0D);

    public SprayDispatcherBlock() {
        super("spray_dispatcher");

        setTileFactory(ShopAreaTileEntity::new);

        // A light value of 1.0 makes the block emit the maximum light level of 15.
        func_149715_a(1.0f);
    }

    @Override
    public boolean hasPowered() {
        return false;
    }

    @Override
    public boolean hasFacing() {
        return false;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos) {
        return false;
    }

    @Override
    public boolean func_149730_j(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public int func_149717_k(IBlockState state) {
        return 0;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess blockAccess, IBlockState state, BlockPos pos, EnumFacing face) {
        // UNDEFINED faces mean no neighbour treats any side of this block as solid for attaching
        // or connecting.
        return BlockFaceShape.UNDEFINED;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public @Nullable AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return BOUNDS;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return BOUNDS;
    }
}
