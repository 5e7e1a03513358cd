/*
 * An item that, when used by a server-side player, opens the Pixelmon PC screen for that player;
 * client-side use falls through to the default Item behaviour.
 */
package unnamed;

import com.pixelmonmod.pixelmon.comm.packetHandlers.OpenScreen;
import com.pixelmonmod.pixelmon.enums.EnumGuiScreen;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class PcItem extends Item {
    public PcItem(String name) {
        setRegistryName(new ResourceLocation("pixelmon_workshops", name));
        func_77655_b(name);
        func_77637_a(WorkshopTabs.TAB);
        WorkshopItems.items.add(this);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World $world, EntityPlayer $player, EnumHand $hand) {
        // Only a server player (EntityPlayerMP) can be sent the open-screen packet, so the client
        // copy of the use goes to super.
        if ($player instanceof EntityPlayerMP) {
            return openPC($world, (EntityPlayerMP) $player, $hand);
        }

        return super.func_77659_a($world, $player, $hand);
    }

    /**
     * Opens the player's Pixelmon PC screen.
     */
    private ActionResult<ItemStack> openPC(World $world, EntityPlayerMP $player, EnumHand $hand) {
        OpenScreen.open($player, EnumGuiScreen.PC);
        // SUCCESS is returned with the stack in the used hand, unchanged; no item is consumed.
        return new ActionResult<>(EnumActionResult.SUCCESS, $player.func_184586_b($hand));
    }
}
