/*
 * A GUI button with an empty label that draws a region of its own texture in place of a text face,
 * tinting it according to the state returned by func_146114_a.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class ImageButton extends GuiButton {
    private final ResourceLocation texture;
    private final int textureU;
    private final int textureV;

    public ImageButton(int buttonId, int x, int y, int width, int height, ResourceLocation texture, int textureU, int textureV) {
        super(buttonId, x, y, width, height, "");
        this.texture = texture;
        this.textureU = textureU;
        this.textureV = textureV;
    }

    public void func_191745_a(Minecraft minecraft, int mouseX, int mouseY, float partialTicks) {
        // Nothing is bound or drawn unless field_146125_m is set.
        if (this.field_146125_m) {
            minecraft.func_110434_K().func_110577_a(texture);
            // The hover flag is true inside the half-open rectangle that starts at
            // (field_146128_h, field_146129_i) and spans field_146120_f by field_146121_g. A point
            // exactly on the right or bottom edge counts as outside.
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;

            int hoverState = this.func_146114_a(this.field_146123_n);

            // Only states 1 and 2 set a tint; any other value leaves the current color in place.
            switch (hoverState) {
                case 1:
                    ColorUtil.setColor(0xCCCCCC);
                    break;
                case 2:
                    ColorUtil.setColor(0xFFFFFF);
                    break;
            }

            // The call receives the button position, the stored texture offset and the button's
            // own size.
            this.func_73729_b(this.field_146128_h, this.field_146129_i, textureU, textureV, this.field_146120_f, this.field_146121_g);
            GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F);
        }
    }
}
