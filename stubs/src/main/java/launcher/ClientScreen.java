// Stand-in for the game window: the launcher's "gui", "click" and "type" lines show a player's client screen, click it and type into it.
package launcher;

import java.lang.reflect.Method;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.entity.player.EntityPlayerMP;

import org.lwjgl.input.Mouse;

/**
 * The screen is 427x240 (an 854x480 window at GUI scale 2). "as P gui [inventory] [x y]" draws one frame of P's
 * client (the second of two frames) with the mouse at x y (default: outside the screen), after opening the inventory as the E key does, and
 * prints "[P's screen] <screen class>", then what it drew: "hud <parts>", "rect x y WxH <texture> u,v", "fill x y WxH
 * #argb", "text x y "...", "tooltip x y "line" "line"", "item x y <name>", "entity <name>", "label "..."", and
 * last each shown button: "button <id> x y WxH "<text>"" (" disabled" when it is). "as P click x y [mouse button]"
 * clicks the screen there (0 = left). "as P type <text>" types the text's characters into the screen, a key press each.
 */
final class ClientScreen {
    private ClientScreen() {
    }

    static void print(EntityPlayerMP player, String[] args) {
        Minecraft mc = Minecraft.func_71410_x();
        int at = 0;
        if (args.length > 0 && args[0].equals("inventory")) {
            mc.func_147108_a(new GuiInventory(mc.field_71439_g));
            at = 1;
        }
        int mouseX = args.length >= at + 2 ? Integer.parseInt(args[at]) : -1;
        int mouseY = args.length >= at + 2 ? Integer.parseInt(args[at + 1]) : -1;
        Mouse.setCursorPosition(mouseX * 2, (240 - mouseY) * 2);
        GuiScreen screen = mc.field_71462_r;
        try {
            // The second of two frames: what a screen changes while it draws shows from the next frame on, as in the game.
            for (int frame = 0; frame < 2; frame++) {
                Gui.drawn = new ArrayList<String>();
                mc.field_71456_v.func_175180_a(0);
                if (screen != null) {
                    screen.func_73863_a(mouseX, mouseY, 0);
                }
            }
            System.out.println("[" + player.func_70005_c_() + "'s screen] " + (screen == null ? "none" : screen.getClass().getSimpleName()));
            for (String line : Gui.drawn) {
                System.out.println("  " + line);
            }
            for (GuiButton b : screen == null ? new ArrayList<GuiButton>() : screen.buttons()) {
                if (b.field_146125_m) {
                    System.out.println("  button " + b.field_146127_k + " " + b.field_146128_h + " " + b.field_146129_i + " " + b.field_146120_f + "x" + b.field_146121_g
                            + " \"" + b.field_146126_j + "\"" + (b.field_146124_l ? "" : " disabled"));
                }
            }
        } finally {
            Gui.drawn = null;
        }
    }

    /** The player's open screen, or null (said on standard error) when there is none. */
    private static GuiScreen open(EntityPlayerMP player) {
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
        if (screen == null) {
            System.err.println(player.func_70005_c_() + " has no screen open");
        }
        return screen;
    }

    static void click(EntityPlayerMP player, String[] args) throws Exception {
        GuiScreen screen = open(player);
        if (screen == null) {
            return;
        }
        Method mouseClicked = GuiScreen.class.getDeclaredMethod("func_73864_a", int.class, int.class, int.class);
        mouseClicked.setAccessible(true);
        mouseClicked.invoke(screen, Integer.parseInt(args[0]), Integer.parseInt(args[1]), args.length > 2 ? Integer.parseInt(args[2]) : 0);
    }

    static void type(EntityPlayerMP player, String[] args) throws Exception {
        GuiScreen screen = open(player);
        if (screen == null) {
            return;
        }
        Method keyTyped = GuiScreen.class.getDeclaredMethod("func_73869_a", char.class, int.class);
        keyTyped.setAccessible(true);
        for (char c : String.join(" ", args).toCharArray()) {
            keyTyped.invoke(screen, c, 0);
        }
    }
}
