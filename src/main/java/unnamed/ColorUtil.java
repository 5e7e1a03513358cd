/*
 * Sets the GL colour from a packed 0xRRGGBB int, each byte divided by 255, fully opaque.
 */
package unnamed;

import net.minecraft.client.renderer.GlStateManager;

public class ColorUtil
{
    public static void setColor(int color)
    {
        GlStateManager.func_179131_c(((color >> 16) & 255) / 255f, ((color >> 8) & 255) / 255f, (color & 255) / 255f, 1f);
    }
}
