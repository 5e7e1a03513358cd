/*
 * A container screen whose background is one texture region drawn centred on the screen.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class TexturedGuiContainer extends GuiContainer {
    protected final ResourceLocation texture;

    public TexturedGuiContainer(Container container, ResourceLocation texture) {
        super(container);
        this.texture = texture;
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // Centres the GUI: screen width minus GUI width, halved, so 320 and 176 give 72. The
        // texture's top-left corner supplies the image.
        int x = (field_146294_l - field_146999_f) / 2;
        int y = (field_146295_m - field_147000_g) / 2;
        func_73729_b(x, y, 0, 0, field_146999_f, field_147000_g);
    }
}
