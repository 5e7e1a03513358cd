/*
 * A 24 by 8 GUI button drawn from two strips of the legendary booster texture: first a background
 * whose column depends on the enabled flag, then an icon chosen by spriteIndex on top of it.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class XpFarmButton extends GuiButton {

    public static final ResourceLocation TEXTURE = new ResourceLocation("pixelmon_workshops", "textures/gui/container/legendary_booster.png");

    public final int spriteIndex;

    protected LegendaryBoosterGui gui;

    public XpFarmButton(int buttonId, int index, int x, int y, LegendaryBoosterGui gui, boolean enabled) {
        super(buttonId, x, y, "");
        this.spriteIndex = index;
        this.field_146120_f = 24;
        this.field_146121_g = 8;
        this.gui = gui;
        this.field_146124_l = enabled;
    }

    public ResourceLocation getTexture() {
        return TEXTURE;
    }

    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        if (!field_146125_m) return;
        mc.func_110434_K().func_110577_a(getTexture());
        // The background row is at v 142, using column 0 when field_146124_l is true and the next
        // 24-pixel column otherwise.
        func_73729_b(this.field_146128_h, this.field_146129_i, field_146124_l ? 0 : field_146120_f, 142, field_146120_f, field_146121_g);
        // Icons sit at v 150 in 24-pixel columns counted from 1, so spriteIndex 1 uses u 0 and
        // spriteIndex 3 uses u 48.
        func_73729_b(this.field_146128_h, this.field_146129_i, (spriteIndex - 1) * field_146120_f, 150, field_146120_f, field_146121_g);
        GlStateManager.func_179124_c(1, 1, 1);
    }

}
