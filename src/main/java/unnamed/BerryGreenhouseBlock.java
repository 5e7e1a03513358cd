/*
 * Defines a machine block backed by a BerryGreenhouseTile, with GUI id 3, whose activation is
 * refused to sneaking players. Every other override makes it behave as a see-through, non-solid
 * block: a fixed light level of 4, no light opacity, cutout rendering and undefined face shapes.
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

public class BerryGreenhouseBlock extends MachineBlock<BerryGreenhouseTile> {
    public BerryGreenhouseBlock() {
        super("berry_greenhouse");
        this.guiId = 3;
        this.field_149785_s = true;

        this.setTileFactory(BerryGreenhouseTile::new);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        // Returning false before calling super means a sneaking click never reaches the base-class
        // activation handling.
        if (player.func_70093_af()) return false;

        return super.func_180639_a(world, pos, state, player, hand, side, hitX, hitY, hitZ);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
        // The same value for every state and position, on the usual 0 to 15 light scale.
        return 4;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean func_149662_c(IBlockState state) {
        // This and the following false overrides keep the block from being treated as an opaque
        // full cube, so adjacent faces still render through its cutout texture.
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos) {
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean func_149730_j(IBlockState state) {
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public int func_149717_k(IBlockState state) {
        // Zero opacity lets light pass through the block without dimming.
        return 0;
    }

    @SuppressWarnings("deprecation")
    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }
}
