/*
 * A GUI button drawn from a region of a texture instead of the vanilla button art, tinted by hover
 * state.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class TexturedButton extends GuiButton {
    private final ResourceLocation texture;
    private final int u, v;
    private final float scale;

    public TexturedButton(int buttonId, int x, int y, int buttonWidth, int buttonHeight, ResourceLocation rl, int texX, int texY, float scale) {
        super(buttonId, x, y, buttonWidth, buttonHeight, "");
        texture = rl;
        u = texX;
        v = texY;
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    @Override
    public void func_191745_a(Minecraft minecraft, int mouseX, int mouseY, float partialTicks) {
        if (this.field_146125_m) {
            minecraft.func_110434_K().func_110577_a(this.texture);

            // Hovering uses half-open bounds: with x 10 and width 20, mouseX 10 to 29 counts and
            // 30 does not.
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f
                    && mouseY < this.field_146129_i + this.field_146121_g;

            int hoverState = this.func_146114_a(this.field_146123_n);

            // Hover state 1 (enabled, not hovered) dims to 0xCCCCCC and 2 (hovered) draws at full
            // brightness; any other value, such as a disabled button's 0, keeps the current color.
            switch (hoverState) {
                case 1:
                    ColorUtil.setColor(0xCCCCCC);
                    break;
                case 2:
                    ColorUtil.setColor(0xFFFFFF);
                    break;
                default:
                    break;
            }

            // Copies a region of the button's own size, starting at (u, v), from the bound
            // texture.
            this.func_73729_b(this.field_146128_h, this.field_146129_i, u, v, this.field_146120_f, this.field_146121_g);

            // Resetting to white keeps the tint from spilling into whatever is drawn next.
            GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F);
        }
    }
}
