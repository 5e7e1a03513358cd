// Stand-in for Minecraft 1.12.2: text field; keeps its text, takes typed characters while focused, draws its text.
package net.minecraft.client.gui;

public class GuiTextField extends Gui {
    private final FontRenderer font;
    private final int x;
    private final int y;
    private String text = "";
    private boolean focused;
    private int maxLength = 32;
    private int color;

    public GuiTextField(int componentId, FontRenderer fontrendererObj, int x, int y, int par5Width, int par6Height) {
        this.font = fontrendererObj;
        this.x = x;
        this.y = y;
    }

    public String func_146179_b() {
        return this.text;
    }

    public void func_146180_a(String textIn) {
        this.text = textIn.length() > maxLength ? textIn.substring(0, maxLength) : textIn;
    }

    public void func_146185_a(boolean enableBackgroundDrawingIn) {
    }

    public void func_146189_e(boolean isVisible) {
    }

    public void func_146193_g(int color) {
        this.color = color;
    }

    public void func_146194_f() {
        font.func_175065_a(text, x, y, color, true);
    }

    public void func_146195_b(boolean isFocusedIn) {
        this.focused = isFocusedIn;
    }

    /** A focused field takes a printable character (up to its length) and says it used the key. */
    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!focused || typedChar < ' ' || typedChar == 127 || typedChar == '\u00a7') {
            return false;
        }
        func_146180_a(text + typedChar);
        return true;
    }

    public void func_146203_f(int length) {
        this.maxLength = length;
    }

    public void func_146205_d(boolean canLoseFocusIn) {
    }
}
