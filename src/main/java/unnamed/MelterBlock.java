/*
 * Defines a machine block whose tile entities come from MelterTileEntity::new and whose guiId is
 * 0. Interaction is refused for players for whom func_70093_af is true. Light output follows the
 * ACTIVE state property. Every shape, opacity and render-layer override returns a fixed value, so
 * only ACTIVE changes how the block behaves.
 */
package unnamed;

import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MelterBlock extends MachineBlock<MelterTileEntity> {

    public MelterBlock() {
        super("melter");

        // guiId and field_149785_s are set after the super call, so they overwrite whatever the
        // MachineBlock constructor left in them.
        guiId = 0;
        field_149785_s = true;

        setTileFactory(MelterTileEntity::new);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        // Returning false here skips the parent's handling entirely, including whatever it does
        // with guiId.
        if (player.func_70093_af()) return false;
        else return super.func_180639_a(world, pos, state, player, hand, side, hitX, hitY, hitZ);
    }

    @Override
    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
        // Full light level 15 while the state property ACTIVE is true, no light otherwise.
        return state.func_177229_b(ACTIVE) ? 15 : 0;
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
        return BlockFaceShape.UNDEFINED;
    }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }
}
