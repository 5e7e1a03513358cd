// Stand-in for Minecraft 1.12.2: GUI screen; constructible, plain fields, no drawing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
    protected FontRenderer field_146289_q;

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    protected void func_73869_a(char typedChar, int keyCode) {
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
    }

    protected void func_146284_a(GuiButton button) {
    }

    public void func_73866_w_() {
    }

    public void func_146276_q_() {
    }

    public void func_146283_a(List<String> textLines, int x, int y) {
    }

    protected <T extends GuiButton> T func_189646_b(T buttonIn) {
        this.field_146292_n.add(buttonIn);
        return buttonIn;
    }
}
