/*
 * Registers a wrench item that acts only on the server and only on tiles implementing the workshop
 * action interface, such as the XP farm. A use succeeds only when the tile both accepts the use
 * and performs its alternate action.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Used on a workshop whose tile is a WorkshopActionHandler: when the tile allows it (handleUse),
 * the tile's alternate action (handleAlternate, e.g. dismantling the XP farm) runs.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class WrenchItem extends WorkshopItem {

    public WrenchItem(String name) {
        super(name);
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // On the client side the use passes, so only the server decides the outcome.
        if (!(player instanceof EntityPlayerMP)) return EnumActionResult.PASS;

        TileEntity tile = world.func_175625_s(pos);
        // Any other block, or a block without such a tile, passes on to normal handling.
        if (!(tile instanceof WorkshopActionHandler)) return EnumActionResult.PASS;

        WorkshopActionHandler handler = (WorkshopActionHandler) tile;
        ItemStack stack = player.func_184586_b(hand);
        // The && short-circuits, so handleAlternate runs only after handleUse accepts; an XP farm
        // with an owner or an occupied slot refuses, so it is never broken.
        if (handler.handleUse(stack, (EntityPlayerMP) player, true) && handler.handleAlternate(stack, (EntityPlayerMP) player, true)) {
            return EnumActionResult.SUCCESS;
        }
        // FAIL reports that the wrench hit a handler that refused.
        return EnumActionResult.FAIL;
    }
}
