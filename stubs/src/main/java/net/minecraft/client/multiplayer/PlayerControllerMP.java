// Stand-in for Minecraft 1.12.2: client player controller; a button press in a container screen goes to the server's open container.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerControllerMP {
    /** sendEnchantPacket: the server presses the button in the open container of that window. */
    public void func_78756_a(int windowID, int button) {
        EntityPlayerMP player = Minecraft.func_71410_x().field_71439_g.serverPlayer;
        if (player.field_71070_bA.field_75152_c == windowID) {
            player.field_71070_bA.func_75140_a(player, button);
            player.field_71070_bA.func_75142_b();
        }
    }
}
