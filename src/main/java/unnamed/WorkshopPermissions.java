/*
 * Static permission checks for server players. Operator and whitelist membership are looked up by
 * game profile in the server's lists, and both are false when the player has no server.
 * hasPermission is an alias for checkCommandPermission, which asks the player whether it may use
 * the node at level 2.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class WorkshopPermissions {
    public static boolean isOp(EntityPlayerMP player) {
        MinecraftServer server = player.func_184102_h();
        if (server == null) return false;

        return server.func_184103_al().func_152603_m().func_152683_b(player.func_146103_bH()) != null;
    }

    public static boolean isWhitelisted(EntityPlayerMP player) {
        MinecraftServer server = player.func_184102_h();
        if (server == null) return false;

        return server.func_184103_al().func_152599_k().func_152683_b(player.func_146103_bH()) != null;
    }

    public static boolean hasPermission(String node, EntityPlayerMP player) {
        return checkCommandPermission(node, player);
    }

    public static boolean checkCommandPermission(String node, EntityPlayerMP player) {
        return player.func_70003_b(2, node); // permission level is fixed at 2
    }
}
