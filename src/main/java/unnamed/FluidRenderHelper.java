/*
 * Static GUI drawing helpers that add quads to the shared Tessellator buffer and draw them in one
 * batch. Fluid tanks scale a fluid amount against capacity into a bar length and fill that bar
 * with the fluid's still sprite through drawTiledSprite. drawTiledSprite repeats the sprite whole
 * and crops the leftover edge by shrinking its U and V range. The rectangle methods unpack
 * 0xRRGGBB colours and set up blending only when an alpha is below 255, restoring every GL state
 * they change afterwards. The textured-rect methods map pixel or 0 to 1 texture coordinates onto a
 * quad.
 */
package unnamed;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidTank;

public final class FluidRenderHelper {

    private FluidRenderHelper() {
    }

    /**
     * Renders a fluid texture inside OpenGL, repeating the texture as many times as needed
     *
     * @param sprite  the texture to render
     * @param x       the x position to render the fluid to
     * @param y       the y position to render the fluid to
     * @param width   the width of the fluid
     * @param height  the height of the fluid
     * @param zLevel  the z level
     */
    public static void drawTiledSprite(TextureAtlasSprite sprite, int x, int y, int width, int height, float zLevel) {
        Tessellator tess = Tessellator.func_178181_a();
        BufferBuilder vb = tess.func_178180_c();
        // Every quad from the loops below goes into this one batch, begun here with mode 7 and
        // drawn together by the final func_78381_a; addSpriteQuad writes to the same shared
        // buffer, so it only works between these two calls.
        vb.func_181668_a(7, DefaultVertexFormats.field_181707_g);

        int tiledSpriteWidth = sprite.func_94211_a();
        int tiledSpriteHeight = sprite.func_94216_b();
        // Integer division counts the whole tiles, and the leftover pixels become partial tiles:
        // for example, width 50 with a 16-pixel sprite gives tilesX 3 and xRemainder 2.
        int tilesX = width / tiledSpriteWidth;
        int tilesY = height / tiledSpriteHeight;

        float spriteMinU = sprite.func_94209_e();
        float spriteMaxU = sprite.func_94212_f();
        float spriteMinV = sprite.func_94206_g();
        float spriteMaxV = sprite.func_94210_h();
        int xRemainder = width - (tilesX * tiledSpriteWidth);
        int yRemainder = height - (tilesY * tiledSpriteHeight);

        // Partial tiles keep the sprite's min U and V and stop at a cap scaled by the leftover
        // fraction, so the sprite is cropped rather than squashed: xRemainder 2 of 16 puts
        // remainderCapU one eighth of the way from spriteMinU to spriteMaxU.
        float remainderCapU = spriteMinU + ((spriteMaxU - spriteMinU) * ((float) xRemainder / tiledSpriteWidth));
        float remainderCapV = spriteMinV + ((spriteMaxV - spriteMinV) * ((float) yRemainder / tiledSpriteHeight));

        // Each row of whole tiles is followed by one partial tile on its right when xRemainder is
        // non-zero; the bottom strip of height yRemainder and the corner piece are added after all
        // rows.
        for (int row = 0; row < tilesY; ++row) {
            int posY = y + row * tiledSpriteHeight;
            for (int col = 0; col < tilesX; ++col) {
                addSpriteQuad((float) (x + col * tiledSpriteWidth), (float) posY, (float) tiledSpriteWidth, (float) tiledSpriteHeight, zLevel, spriteMinU, spriteMinV, spriteMaxU, spriteMaxV);
            }

            if (xRemainder != 0) {
                addSpriteQuad((float) (x + tilesX * tiledSpriteWidth), (float) posY, (float) xRemainder, (float) tiledSpriteHeight, zLevel, spriteMinU, spriteMinV, remainderCapU, spriteMaxV);
            }
        }

        if (yRemainder != 0) {
            for (int col = 0; col < tilesX; ++col) {
                addSpriteQuad((float) (x + col * tiledSpriteWidth), (float) (y + tilesY * tiledSpriteHeight), (float) tiledSpriteWidth, (float) yRemainder, zLevel, spriteMinU, spriteMinV, spriteMaxU, remainderCapV);
            }
            if (xRemainder != 0) {
                addSpriteQuad((float) (x + tilesX * tiledSpriteWidth), (float) (y + tilesY * tiledSpriteHeight), (float) xRemainder, (float) yRemainder, zLevel, spriteMinU, spriteMinV, remainderCapU, remainderCapV);
            }
        }

        tess.func_78381_a();
    }

    /**
     * Emits corners in the order (x, y+height), (x+width, y+height), (x+width, y), (x, y), pairing
     * maxV with the y+height edge. It only adds vertices, so a batch must already have been begun.
     */
    private static void addSpriteQuad(float x, float y, float width, float height, float zLevel, float minU, float minV, float maxU, float maxV) {
        BufferBuilder vb = Tessellator.func_178181_a().func_178180_c();
        vb.func_181662_b(x, y + height, zLevel).func_187315_a(minU, maxV).func_181675_d();
        vb.func_181662_b(x + width, y + height, zLevel).func_187315_a(maxU, maxV).func_181675_d();
        vb.func_181662_b(x + width, y, zLevel).func_187315_a(maxU, minV).func_181675_d();
        vb.func_181662_b(x, y, zLevel).func_187315_a(minU, minV).func_181675_d();
    }

    /**
     * Draws a vertical fluid tank in the OpenGl context
     *
     * @param fluidStack the stack that is to be drawn in the fluid tank
     * @param capacity   the maximum amount of fluid the tank holds
     * @param x          the x position to draw the fluid tank in the OpenGl context
     * @param y          the y position to draw the fluid tank in the OpenGl context
     * @param width      the width of the fluid tank
     * @param height     the height of the fluid tank
     * @param zLevel     the z level
     */
    public static void drawFluidVertical(@Nullable FluidStack fluidStack, int capacity, int x, int y, int width, int height, float zLevel) {
        // A null stack draws nothing and leaves the GL state untouched.
        if (fluidStack != null) {
            // drawRect and drawGradientRect use this same call to undo their blending setup.
            GlStateManager.func_179084_k();

            Fluid fluid = fluidStack.getFluid();
            ResourceLocation fluidStill = fluid.getStill(fluidStack);

            TextureAtlasSprite stillFluidSprite = Minecraft.func_71410_x().func_147117_R().func_110572_b(fluidStill.toString());
            // The amount is scaled to the tank height and rounded by MathHelper.func_76143_f; for
            // example, 500 of 1000 in a 60-pixel tank gives 30.
            int fluidHeight = MathHelper.func_76143_f((fluidStack.amount / (double) capacity) * height);

            GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F);
            Minecraft.func_71410_x().field_71446_o.func_110577_a(TextureMap.field_110575_b);
            // Starting at y + height - fluidHeight anchors the bar to the y + height edge, so as
            // the amount rises the bar grows toward y.
            drawTiledSprite(stillFluidSprite, x, y + height - fluidHeight, width, fluidHeight, zLevel);
        }
    }

    /**
     * Draws a horizontal fluid tank in the OpenGl context
     *
     * @param fluidStack the stack that is to be drawn in the fluid tank
     * @param capacity   the maximum amount of fluid the tank holds
     * @param x          the x position to draw the fluid tank in the OpenGl context
     * @param y          the y position to draw the fluid tank in the OpenGl context
     * @param width      the width of the fluid tank
     * @param height     the height of the fluid tank
     * @param zLevel     the z level
     */
    public static void drawFluidHorizontal(@Nullable FluidStack fluidStack, int capacity, int x, int y, int width, int height, float zLevel) {
        TextureManager engine = Minecraft.func_71410_x().field_71446_o;

        if (fluidStack != null) {
            Fluid fluid = fluidStack.getFluid();
            ResourceLocation fluidStill = fluid.getStill(fluidStack);

            TextureAtlasSprite stillFluidSprite = Minecraft.func_71410_x().func_147117_R().func_110572_b(fluidStill.toString());
            // Example: 500 of 1000 across 50 pixels gives 25.
            int fluidWidth = MathHelper.func_76123_f((fluidStack.amount / (float) capacity) * width);

            GlStateManager.func_179124_c(1, 1, 1);
            engine.func_110577_a(TextureMap.field_110575_b);
            // The bar always starts at x and runs fluidWidth pixels, filling from the x edge,
            // while the full height is always drawn.
            drawTiledSprite(stillFluidSprite, x, y, fluidWidth, height, zLevel);
        }
    }

    /**
     * These tank overloads read the fluid and the capacity from the tank and delegate; a null from
     * tank.getFluid() draws nothing.
     */
    public static void drawFluidVertical(IFluidTank tank, int x, int y, int width, int height, float zLevel) {
        drawFluidVertical(tank.getFluid(), tank.getCapacity(), x, y, width, height, zLevel);
    }

    public static void drawFluidHorizontal(IFluidTank tank, int x, int y, int width, int height, float zLevel) {
        drawFluidHorizontal(tank.getFluid(), tank.getCapacity(), x, y, width, height, zLevel);
    }

    public static void drawRect(int x, int y, int width, int height, int color, float zLevel) {
        // Passing alpha 255 draws fully opaque and also skips the blending setup.
        drawRect(x, y, width, height, color, 255, zLevel);
    }

    public static void drawRect(int x, int y, int width, int height, int color, int alpha, float zLevel) {
        // Alpha 0 returns before any GL state is touched.
        if (alpha == 0) {
            return;
        }

        // The colour is packed as 0xRRGGBB, and any higher bits are masked off: 0xFF8000 gives red
        // 1.0, green 128/255 (about 0.50) and blue 0.
        float red = (color >> 16 & 255) / 255.0F;
        float green = (color >> 8 & 255) / 255.0F;
        float blue = (color & 255) / 255.0F;

        GlStateManager.func_179090_x();
        // Blending is set up only for partial alpha, and the teardown after the draw is guarded by
        // the same test, so the two must change together.
        if (alpha != 255) {
            GlStateManager.func_179147_l();
            GlStateManager.func_179112_b(770, 771);
        }
        GlStateManager.func_179131_c(red, green, blue, alpha / 255.0F);

        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder vertexbuffer = tessellator.func_178180_c();
        vertexbuffer.func_181668_a(7, DefaultVertexFormats.field_181705_e);
        // These vertices carry position only, and the colour comes from the GlStateManager call
        // above.
        vertexbuffer.func_181662_b(x, y + height, zLevel).func_181675_d();
        vertexbuffer.func_181662_b(x + width, y + height, zLevel).func_181675_d();
        vertexbuffer.func_181662_b(x + width, y, zLevel).func_181675_d();
        vertexbuffer.func_181662_b(x, y, zLevel).func_181675_d();
        tessellator.func_78381_a();

        // This puts back the state that was switched before the draw.
        GlStateManager.func_179098_w();
        if (alpha != 255) {
            GlStateManager.func_179084_k();
        }
    }

    public static void drawGradientRect(int x, int y, int width, int height, int color, int alpha, float zLevel) {
        drawGradientRect(true, x, y, width, height, color, alpha, zLevel);
    }

    public static void drawGradientRect(boolean horizontal, int x, int y, int width, int height, int color, int alpha, float zLevel) {
        // Fades one colour from full opacity at color1's edge to the given alpha at the other
        // edge; the seven-argument overload above is this call with horizontal true.
        drawGradientRect(horizontal, x, y, width, height, color, 255, color, alpha, zLevel);
    }

    public static void drawGradientRect(boolean horizontal, int x, int y, int width, int height, int color1, int alpha1, int color2, int alpha2, float zLevel) {
        // Nothing is drawn only when both ends are fully transparent, so a single transparent end
        // still draws a fade.
        if (alpha1 == 0 && alpha2 == 0) {
            return;
        }

        // Blending is needed whenever either end is below 255, and blend is kept so that the
        // teardown matches the setup.
        boolean blend = alpha1 != 255 || alpha2 != 255;
        float red1 = (color1 >> 16 & 255) / 255.0f;
        float green1 = (color1 >> 8 & 255) / 255.0f;
        float blue1 = (color1 & 255) / 255.0f;
        float red2 = (color2 >> 16 & 255) / 255.0f;
        float green2 = (color2 >> 8 & 255) / 255.0f;
        float blue2 = (color2 & 255) / 255.0f;

        if (blend) {
            GlStateManager.func_179147_l();
            GlStateManager.func_179112_b(770, 771);
        }
        GlStateManager.func_179090_x();
        GlStateManager.func_179118_c();
        // The 7425 shade mode set here goes back to 7424 after drawing, and each state call in
        // this block has a matching restore below.
        GlStateManager.func_179103_j(7425);

        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder vertexbuffer = tessellator.func_178180_c();
        vertexbuffer.func_181668_a(7, DefaultVertexFormats.field_181706_f);

        // Horizontal puts color1 on the x edge and color2 on the x + width edge; vertical puts
        // color1 on the y + height edge and color2 on the y edge.
        if (horizontal) {
            addHorizontalGradientQuads(x, y, width, height, alpha1, alpha2, zLevel, red1, green1, blue1, red2, green2, blue2);
        } else {
            addVerticalGradientQuads(x, y, width, height, alpha1, alpha2, zLevel, red1, green1, blue1, red2, green2, blue2);
        }
        tessellator.func_78381_a();

        GlStateManager.func_179103_j(7424);
        GlStateManager.func_179098_w();
        GlStateManager.func_179141_d();
        if (blend) {
            GlStateManager.func_179084_k();
        }
    }

    private static void addVerticalGradientQuads(int x, int y, int width, int height, int alpha1, int alpha2, float zLevel, float red1, float green1, float blue1, float red2, float green2, float blue2) {
        BufferBuilder vb = Tessellator.func_178181_a().func_178180_c();
        vb.func_181662_b(x, y + height, zLevel).func_181666_a(red1, green1, blue1, alpha1 / 255.0f).func_181675_d();
        vb.func_181662_b(x + width, y + height, zLevel).func_181666_a(red1, green1, blue1, alpha1 / 255.0f).func_181675_d();
        vb.func_181662_b(x + width, y, zLevel).func_181666_a(red2, green2, blue2, alpha2 / 255.0f).func_181675_d();
        vb.func_181662_b(x, y, zLevel).func_181666_a(red2, green2, blue2, alpha2 / 255.0f).func_181675_d();
    }

    private static void addHorizontalGradientQuads(int x, int y, int width, int height, int alpha1, int alpha2, float zLevel, float red1, float green1, float blue1, float red2, float green2, float blue2) {
        BufferBuilder vb = Tessellator.func_178181_a().func_178180_c();
        vb.func_181662_b(x, y + height, zLevel).func_181666_a(red1, green1, blue1, alpha1 / 255.0f).func_181675_d();
        vb.func_181662_b(x + width, y + height, zLevel).func_181666_a(red2, green2, blue2, alpha2 / 255.0f).func_181675_d();
        vb.func_181662_b(x + width, y, zLevel).func_181666_a(red2, green2, blue2, alpha2 / 255.0f).func_181675_d();
        vb.func_181662_b(x, y, zLevel).func_181666_a(red1, green1, blue1, alpha1 / 255.0f).func_181675_d();
    }

    public static void drawTexturedRect(int x, int y, int width, int height, int u, int v, int uWidth, int vHeight,
                                        int textureWidth, int textureHeight, float zLevel) {
        // Converts pixel coordinates in a texture of the given size to 0 to 1 values: u 16 with
        // uWidth 32 in a 256-wide texture gives u1 0.0625 and u2 0.1875.
        final float scaleW = 1.0F / textureWidth;
        final float scaleH = 1.0F / textureHeight;
        drawTexturedRect(x, y, width, height, u * scaleW, v * scaleH, (u + uWidth) * scaleW, (v + vHeight) * scaleH, zLevel);
    }

    /**
     * Each call begins and draws its own batch, so it cannot run inside drawTiledSprite's open
     * batch; u2 and v2 land on the x + width and y + height edges.
     */
    public static void drawTexturedRect(int x, int y, int width, int height, float u1, float v1, float u2, float v2, float zLevel) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder vb = tessellator.func_178180_c();
        vb.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        vb.func_181662_b(x, y + height, zLevel).func_187315_a(u1, v2).func_181675_d();
        vb.func_181662_b(x + width, y + height, zLevel).func_187315_a(u2, v2).func_181675_d();
        vb.func_181662_b(x + width, y, zLevel).func_187315_a(u2, v1).func_181675_d();
        vb.func_181662_b(x, y, zLevel).func_187315_a(u1, v1).func_181675_d();
        tessellator.func_78381_a();
    }

    /**
     * Maps the whole 0 to 1 range of the currently bound texture onto the rectangle.
     */
    public static void drawTexturedRect(int x, int y, int width, int height, float zLevel) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder vb = tessellator.func_178180_c();
        vb.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        vb.func_181662_b(x, y + height, zLevel).func_187315_a(0, 1).func_181675_d();
        vb.func_181662_b(x + width, y + height, zLevel).func_187315_a(1, 1).func_181675_d();
        vb.func_181662_b(x + width, y, zLevel).func_187315_a(1, 0).func_181675_d();
        vb.func_181662_b(x, y, zLevel).func_187315_a(0, 0).func_181675_d();
        tessellator.func_78381_a();
    }

}
