// Stand-in for Minecraft 1.12.2: font renderer (shell).
package net.minecraft.client.gui;

public class FontRenderer {
    public int field_78288_b = 9;

    public int func_175063_a(String text, float x, float y, int color) {
        return 0;
    }

    public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) {
        return 0;
    }

    public int func_78256_a(String text) {
        return 0;
    }

    public void func_78264_a(boolean unicodeFlag) {
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return 0;
    }

    public void func_78279_b(String str, int x, int y, int wrapWidth, int textColor) {
    }
}
