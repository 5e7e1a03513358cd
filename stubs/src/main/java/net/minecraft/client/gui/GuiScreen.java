// Stand-in for Minecraft 1.12.2 (with the Forge tooltip events): GUI screen; draws its buttons, clicks them, shows tooltips (noted, see Gui.drawn).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
    protected FontRenderer field_146289_q;

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : this.field_146292_n) {
            button.func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);
        }
    }

    protected void func_73869_a(char typedChar, int keyCode) {
    }

    /** A left click presses every button under the mouse. */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton == 0) {
            for (GuiButton button : new ArrayList<GuiButton>(this.field_146292_n)) {
                if (button.func_146116_c(this.field_146297_k, mouseX, mouseY)) {
                    this.func_146284_a(button);
                }
            }
        }
    }

    protected void func_146284_a(GuiButton button) {
    }

    /** setWorldAndResolution: the screen gets the game, its font and size, and builds itself anew. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        this.func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_146281_b() {
    }

    public void func_146276_q_() {
    }

    public void func_146283_a(List<String> textLines, int x, int y) {
        if (!textLines.isEmpty()) {
            note("tooltip", x, y, "\"" + String.join("\" \"", textLines) + "\"");
        }
    }

    /** renderToolTip: the stack's tooltip lines at the mouse, then Forge's PostText event (the box starts 12 right of the mouse, or left of it where the screen ends, and 12 above it). */
    protected void func_146285_a(ItemStack stack, int x, int y) {
        List<String> lines = stack.func_82840_a(this.field_146297_k.field_71439_g, ITooltipFlag.TooltipFlags.NORMAL);
        func_146283_a(lines, x, y);
        int width = 0;
        for (String line : lines) {
            width = Math.max(width, this.field_146289_q.func_78256_a(line));
        }
        int left = x + 12 + width + 4 > this.field_146294_l ? x - 16 - width : x + 12;
        MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent.PostText(stack, left, y - 12, width, lines.size() == 1 ? 8 : 10 + (lines.size() - 1) * 10));
    }

    protected <T extends GuiButton> T func_189646_b(T buttonIn) {
        this.field_146292_n.add(buttonIn);
        return buttonIn;
    }

    /** The buttons, as the launcher prints them. */
    public List<GuiButton> buttons() {
        return this.field_146292_n;
    }
}
