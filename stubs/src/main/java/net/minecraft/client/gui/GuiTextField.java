// Stand-in for Minecraft 1.12.2: text field; keeps its text, draws nothing.
package net.minecraft.client.gui;

public class GuiTextField extends Gui {
    private String text = "";

    public GuiTextField(int componentId, FontRenderer fontrendererObj, int x, int y, int par5Width, int par6Height) {
    }

    public String func_146179_b() {
        return this.text;
    }

    public void func_146180_a(String textIn) {
        this.text = textIn;
    }

    public void func_146185_a(boolean enableBackgroundDrawingIn) {
    }

    public void func_146189_e(boolean isVisible) {
    }

    public void func_146193_g(int color) {
    }

    public void func_146194_f() {
    }

    public void func_146195_b(boolean isFocusedIn) {
    }

    public boolean func_146201_a(char typedChar, int keyCode) {
        return false;
    }

    public void func_146203_f(int length) {
    }

    public void func_146205_d(boolean canLoseFocusIn) {
    }
}
