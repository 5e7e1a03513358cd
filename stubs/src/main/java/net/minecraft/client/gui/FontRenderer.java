// Stand-in for Minecraft 1.12.2: font renderer; draws nothing (texts are noted, see Gui.drawn); every character is 6 wide, colour codes 0.
package net.minecraft.client.gui;

public class FontRenderer {
    public int field_78288_b = 9;

    public int func_175063_a(String text, float x, float y, int color) {
        return func_175065_a(text, x, y, color, true);
    }

    public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) {
        Gui.note("text", (int) x, (int) y, "\"" + text + "\"");
        return (int) x + func_78256_a(text);
    }

    public int func_78256_a(String text) {
        return text == null ? 0 : text.replaceAll("\u00a7.", "").length() * 6;
    }

    public void func_78264_a(boolean unicodeFlag) {
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return func_175065_a(text, x, y, color, false);
    }

    public void func_78279_b(String str, int x, int y, int wrapWidth, int textColor) {
        // Ignores wrapWidth: the text is noted as one line, unlike the game, which wraps it.
        func_175065_a(str, x, y, textColor, false);
    }
}
