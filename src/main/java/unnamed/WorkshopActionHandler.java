/*
 * Contract for workshop objects that react to a wrench stack used by a server-side player: one
 * method for the main use and one for the alternate use, each given a consume flag and returning a
 * boolean.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public interface WorkshopActionHandler {
    boolean handleUse(ItemStack wrenchStack, EntityPlayerMP player, boolean consume);
    boolean handleAlternate(ItemStack wrenchStack, EntityPlayerMP player, boolean consume);
}
