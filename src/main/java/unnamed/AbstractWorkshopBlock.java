/*
 * Abstract base for workshop blocks that passes the name and material to WorkshopBlock and
 * requires every concrete subclass to supply both func_180639_a and createTileEntity.
 */
package unnamed;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class AbstractWorkshopBlock extends WorkshopBlock {

    public AbstractWorkshopBlock(String name, Material material) {
        super(name, material);
    }

    public abstract boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ);

    /**
     * Each subclass decides which tile entity, if any, a placed block gets from the world and
     * state.
     */
    public abstract TileEntity createTileEntity(World world, IBlockState state);
}
