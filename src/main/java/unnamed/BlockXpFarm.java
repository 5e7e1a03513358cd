/*
 * Defines a machine block, shorter than a full cube, whose tile is an XpFarmTileEntity built by
 * the factory set in the constructor. A main-hand click with a berry is passed to the tile. Other
 * clicks are mapped from the clicked side into the block's own frame with rotateFacing. Three of
 * those faces send the server a PositionMessage carrying GuiPixelmonOverlay.selectedPixelmon, a
 * slot type ordinal and the position, and the remaining faces fall back to MachineBlock's
 * handling.
 */
package unnamed;

import com.pixelmonmod.pixelmon.client.gui.GuiPixelmonOverlay;
import com.pixelmonmod.pixelmon.items.heldItems.ItemBerry;

import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Nullable;

public class BlockXpFarm extends MachineBlock<XpFarmTileEntity> {

    /**
     * 0.5625 is nine sixteenths, so the box covers the full block footprint but only 9/16 of its
     * height; both box methods below return this one shared instance.
     */
    public static final AxisAlignedBB BOUNDS = new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 0.5625, 1.0);

    public BlockXpFarm() {
        super("pokemon_xp_farm");
        this.setTileFactory(XpFarmTileEntity::new);
        this.func_149715_a(1.0F);
        this.func_149713_g(0);
        this.func_149722_s();
    }

    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        return BOUNDS;
    }

    public AxisAlignedBB func_185496_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        return BOUNDS;
    }

    @Override
    public boolean func_180639_a(final World world, final BlockPos pos, final IBlockState state, final EntityPlayer player, final EnumHand hand, final EnumFacing side, final float hitX, final float hitY, final float hitZ) {
        // Calls for any hand other than the main hand return true and do nothing.
        if (hand != EnumHand.MAIN_HAND) return true;
        final TileEntity tileentity = world.func_175625_s(pos);
        if (!(tileentity instanceof XpFarmTileEntity)) return false;
        final XpFarmTileEntity farm = (XpFarmTileEntity)tileentity;
        ItemStack stack = player.func_184614_ca();
        // The berry reaches the tile only where field_72995_K is false, but true is returned on
        // both sides, so the click counts as handled either way.
        if (!stack.func_190926_b() && stack.func_77973_b() instanceof ItemBerry) {
            if (!world.field_72995_K) {
                farm.interactBerry(stack);
            }

            return true;
        }
        // Only the side with field_72995_K set gets past here, and it is the side that sends to
        // the server below; the other side returns the negation of player.func_70093_af().
        if (!world.field_72995_K) return !player.func_70093_af();
        // The clicked side is turned into the block's frame using its FACING, so each slot stays
        // on the same face of the block whichever way it was placed: relative NORTH selects
        // BATTERY, EAST selects SLOT2 and WEST selects SLOT1, while SOUTH, UP and DOWN go to the
        // superclass handler.
        final EnumFacing relative = rotateFacing(side, state.func_177229_b(FACING));
        final XpFarmTileEntity.SlotType type;
        switch (relative) {
            case NORTH:
                type = XpFarmTileEntity.SlotType.BATTERY;
                break;
            case EAST:
                type = XpFarmTileEntity.SlotType.SLOT2;
                break;
            case WEST:
                type = XpFarmTileEntity.SlotType.SLOT1;
                break;
            default:
                return super.func_180639_a(world, pos, state, player, hand, side, hitX, hitY, hitZ);
        }
        final int number = GuiPixelmonOverlay.selectedPixelmon;
        WorkshopNetwork.NETWORK.sendToServer(new PositionMessage(number, type.ordinal(), pos));
        return true;
    }

    /**
     * A null argument, a vertical from, or a to of NORTH returns from unchanged; SOUTH gives
     * from.func_176734_d(), and the test on to.func_176746_e() chooses between the two rotations
     * for the remaining horizontal values of to.
     */
    public static EnumFacing rotateFacing(final EnumFacing from, final EnumFacing to) {
        if (from == null || to == null) return from;
        if (from == EnumFacing.UP || from == EnumFacing.DOWN) return from;
        if (to == EnumFacing.NORTH) return from;
        if (to == EnumFacing.SOUTH) return from.func_176734_d();
        if (to.func_176746_e() == EnumFacing.NORTH) return from.func_176746_e();
        return from.func_176734_d().func_176746_e();
    }

    public boolean func_149662_c(final IBlockState state) { return false; }
    public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos) { return false; }
    public boolean func_149730_j(final IBlockState state) { return false; }
    public boolean func_149686_d(final IBlockState state) { return false; }
    public BlockFaceShape func_193383_a(final IBlockAccess blockaccess, final IBlockState state, final BlockPos pos, final EnumFacing side) { return BlockFaceShape.UNDEFINED; }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    protected boolean shouldDropItems() { return true; }

    @Override
    public void func_180649_a(World world, BlockPos pos, EntityPlayer player) {
        super.func_180649_a(world, pos, player);
        if (world.field_72995_K) return;
        player.func_146105_b(
                new TextComponentTranslation("tile.pokemon_xp_farm.status.only_wrench"),
                true
        );
    }
}
