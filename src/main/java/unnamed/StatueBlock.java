/*
 * A machine block for the statue tile: a low slab, 3/8 of a block tall, that always gives full
 * light and never counts as a solid cube. An added HIDDEN property, stored in meta bit 4, makes
 * the block draw nothing while its bounds and light stay the same. Clicks while sneaking are not
 * handled; other clicks go to the machine block's handling.
 */
package unnamed;

import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("deprecation")
public class StatueBlock extends MachineBlock<WorkshopStatueTileEntity> {
    /**
     * Used both as the collision box and as the selection box.
     */
    public static final AxisAlignedBB BOUNDS = new AxisAlignedBB(0.0d, 0.0d, 0.0d, 1.0d, 0.375d, 1.0d);

    public StatueBlock() {
        super("statue");
        this.guiId = 1;
        this.field_149785_s = true;
        setTileFactory(WorkshopStatueTileEntity::new);
        // A new block starts visible.
        func_180632_j(func_176223_P().func_177226_a(HIDDEN, false));
    }

    // HIDDEN joins the inherited facing and active properties; the statue tile sets it.
    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, FACING, ACTIVE, HIDDEN);
    }

    // Meta bit 4 holds HIDDEN (facing takes bits 0-1 and active bit 8).
    @Override
    public int func_176201_c(IBlockState state) {
        return super.func_176201_c(state) | (state.func_177229_b(HIDDEN) ? 4 : 0);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Bit 4 is cleared before the parent decodes facing and active: meta 13 (8+4+1) passes 9
        // to the parent and sets HIDDEN to true.
        return super.func_176203_a(meta & ~4).func_177226_a(HIDDEN, (meta & 4) != 0);
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        if (state.func_177229_b(HIDDEN)) {
            // A hidden statue keeps its bounds, light and click handling; only its drawing is
            // turned off.
            return EnumBlockRenderType.INVISIBLE;
        }
        return super.func_149645_b(state);
    }

    @Nullable
    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess access, BlockPos pos) {
        return BOUNDS;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess access, BlockPos pos) {
        return BOUNDS;
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Returning false leaves a sneaking click unhandled, so the parent's click handling is
        // never reached.
        if (player.func_70093_af()) {
            return false;
        }

        return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
    }

    public int getLightValue(IBlockState state, IBlockAccess access, BlockPos pos) {
        // Full light level for every state, hidden or not.
        return 15;
    }

    /**
     * This and the following overrides mark the block as not opaque, not a normal or full cube and
     * letting all light through, so that neighbouring faces still render and light passes.
     */
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean isNormalCube(IBlockState state, IBlockAccess access, BlockPos pos) {
        return false;
    }

    public boolean func_149730_j(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public int func_149717_k(IBlockState state) {
        return 0;
    }

    public BlockFaceShape func_193383_a(IBlockAccess access, IBlockState state, BlockPos pos, EnumFacing facing) {
        // No face counts as a solid side for neighbours to attach to.
        return BlockFaceShape.UNDEFINED;
    }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // Drawn in the cutout layer, so fully transparent texture pixels are left out.
        return BlockRenderLayer.CUTOUT;
    }
}
