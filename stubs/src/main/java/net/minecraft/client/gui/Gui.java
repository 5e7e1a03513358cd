// Stand-in for Minecraft 1.12.2: GUI drawing base; draws nothing, but while a frame is printed (drawn != null) each rectangle, text and tooltip is noted there.
package net.minecraft.client.gui;

import java.util.List;

import net.minecraft.client.Minecraft;

public class Gui {
    /** What the frame being printed drew, one line each; null when no frame is printed. */
    public static List<String> drawn;
    /** Where (0, 0) is on the screen: a container screen's foreground is drawn from its panel's corner. */
    public static int originX, originY;

    /** Notes one thing drawn at x, y (moved by the origin). */
    public static void note(String what, int x, int y, String rest) {
        if (drawn != null) {
            drawn.add(what + " " + (x + originX) + " " + (y + originY) + " " + rest);
        }
    }

    /** A part of the bound texture, from u, v. */
    private static void noteRect(int x, int y, int width, int height, float u, float v) {
        note("rect", x, y, width + "x" + height + " " + Minecraft.func_71410_x().field_71446_o.bound + " " + (int) u + "," + (int) v);
    }

    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        noteRect(x, y, width, height, u, v);
    }

    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        note("fill", left, top, (right - left) + "x" + (bottom - top) + " #" + Integer.toHexString(color));
    }

    public static void func_152125_a(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height, float tileWidth, float tileHeight) {
        noteRect(x, y, width, height, u, v);
    }

    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
        noteRect(x, y, width, height, textureX, textureY);
    }

    public void func_73732_a(FontRenderer fontRendererIn, String text, int x, int y, int color) {
        fontRendererIn.func_175063_a(text, (float) (x - fontRendererIn.func_78256_a(text) / 2), (float) y, color);
    }
}
