/*
 * Sends translated chat messages to the local client's chat GUI, each tagged with a numeric id.
 * sendMessage and sendComponent use the shared DEFAULT_ID; sendMessageWithId uses an id the caller
 * chooses.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentTranslation;

public class ChatUtils {
    private static final int DEFAULT_ID = -1023809144;

    public static void sendMessage(EntityPlayer player, String message, Object... params) {
        sendComponentWithId(player, new TextComponentTranslation(message, params), DEFAULT_ID);
    }

    public static void sendComponent(EntityPlayer player, TextComponentTranslation $tct) {
        sendComponentWithId(player, $tct, DEFAULT_ID);
    }

    public static void sendMessageWithId(int id, EntityPlayer player, String message, Object... params) {
        sendComponentWithId(player, new TextComponentTranslation(message, params), id);
    }

    private static void sendComponentWithId(EntityPlayer player, TextComponentTranslation $tct, int id) {
        // Acts only when the player's world is flagged client-side, because it writes to the local
        // Minecraft chat; elsewhere the call does nothing.
        if (player.field_70170_p.field_72995_K) {
            Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146234_a($tct, id);
        }
    }
}
