/*
 * Defines the apricorn greenhouse machine block, whose tiles are GreenhouseTile instances built
 * through the factory handed to MachineBlock in the constructor. Most overrides return fixed
 * values: a light level of 4, a CUTOUT render layer, UNDEFINED face shapes, 0 from func_149717_k,
 * and false from isNormalCube and the other boolean shape checks.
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

public class ApricornGreenhouseBlock extends MachineBlock<GreenhouseTile> {

    public ApricornGreenhouseBlock() {
        super("apricorn_greenhouse");
        guiId = 2;
        field_149785_s = true;


        // Registers GreenhouseTile's constructor as the factory MachineBlock is given for creating
        // this block's tiles.
        setTileFactory(GreenhouseTile::new);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // When player.func_70093_af() is true the handler returns false at once and skips the
        // MachineBlock handling; otherwise the superclass handles the interaction.
        if (player.func_70093_af()) return false;
        return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
    }

    @Override
    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
        // Fixed light level, the same for every state and position.
        return 4;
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
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        // CUTOUT draws each texture pixel as fully opaque or fully transparent, so see-through
        // parts of the model are cut out rather than blended.
        return BlockRenderLayer.CUTOUT;
    }
}
