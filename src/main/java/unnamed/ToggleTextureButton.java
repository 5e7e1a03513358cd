/*
 * Draws a GUI button from a region of one texture, and while toggled draws a second region of the
 * same texture centred on top. The constructor takes the background's texture coordinates plus the
 * icon's coordinates and size, and func_191745_a draws both from the bound texture. The toggled
 * flag is the only mutable state, changed through toggle or setToggled.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class ToggleTextureButton extends GuiButton {

    private final ResourceLocation texture;
    private final int textureU;
    private final int textureV;
    private final int iconU;
    private final int iconV;
    private final int iconWidth;
    private final int iconHeight;
    private boolean toggled;

    /**
     * The label is always empty; enabled is stored in field_146124_l, which later decides whether
     * the background is drawn.
     */
    public ToggleTextureButton(int buttonId, int x, int y, int width, int height, ResourceLocation texture, int textureU, int textureV, boolean toggled, int iconU, int iconV, int iconWidth, int iconHeight, boolean enabled) {
        super(buttonId, x, y, width, height, "");
        this.texture = texture;
        this.textureU = textureU;
        this.textureV = textureV;
        this.toggled = toggled;
        this.iconU = iconU;
        this.iconV = iconV;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.field_146124_l = enabled;

    }

    public boolean isToggled() {
        return this.toggled;
    }

    /**
     * Returns the value just assigned, not the previous one.
     */
    public boolean setToggled(boolean toggled) {
        return this.toggled = toggled;
    }

    @Override
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        if (field_146125_m) {
            mc.func_110434_K().func_110577_a(this.texture);
            // The hover test is inclusive at the left and top edges and exclusive at the right and
            // bottom; with x 10 and width 20 it covers mouseX 10 through 29.
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            int i = this.func_146114_a(this.field_146123_n);
            // When field_146124_l is false, the background is skipped, but the toggled icon below
            // is still drawn.
            if (this.field_146124_l) {
                // The colour depends on the value func_146114_a returns for the hover flag; any
                // value other than 1 or 2 leaves the current colour unchanged.
                if (i == 1) {
                    ColorUtil.setColor(12632256);
                }
                else if (i == 2) {
                    ColorUtil.setColor(16777215);
                }
                this.func_73729_b(this.field_146128_h, this.field_146129_i, this.textureU, this.textureV, this.field_146120_f, this.field_146121_g);
            }
            if (toggled)
                this.func_73729_b(this.field_146128_h + (this.field_146120_f - iconWidth) / 2, this.field_146129_i + (this.field_146121_g - iconHeight) / 2, this.iconU, this.iconV, this.iconWidth, this.iconHeight);

            // This runs after both draws, whether or not ColorUtil.setColor ran above.
            GlStateManager.func_179124_c(1f, 1f, 1f);
        }
    }

    public void toggle() {
        toggled = !toggled;
    }
}
