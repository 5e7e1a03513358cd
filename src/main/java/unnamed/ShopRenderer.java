/*
 * Draws a shop's statue entity above its block. func_192841_a passes its arguments on to
 * renderShop, which does nothing when the shop has no statue. Otherwise it turns the statue by the
 * negated FACING value of the block state and scales it uniformly so that its largest bounding-box
 * extent equals getPokemonSize.
 */
package unnamed;

import com.pixelmonmod.pixelmon.entities.pixelmon.EntityStatue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;

/**
 * Renders the statue of a shop tile entity, scaled to the shop's statue size.
 */
public class ShopRenderer
        extends TileEntitySpecialRenderer<WorkshopStatueTileEntity>
{
    public void renderShop(WorkshopStatueTileEntity shop, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
    {
        EntityStatue statue = shop.getStatue();
        if (statue != null) {
            float angle = 0;
            try {
                angle = -shop.func_145831_w().func_180495_p(shop.func_174877_v()).func_177229_b(WorkshopBlockProperties.FACING).func_185119_l();
            } catch (IllegalArgumentException e) {
                // the block state has no facing property; render unrotated
            }

            float size = shop.getPokemonSize();

            AxisAlignedBB bounds = statue.func_174813_aQ();
            // max is the largest of the statue box's width, height and depth.
            double max = Math.max(Math.max(bounds.field_72336_d - bounds.field_72340_a, bounds.field_72337_e - bounds.field_72338_b), bounds.field_72334_f - bounds.field_72339_c);
            // For example, a box 1.0 wide, 2.0 tall and 0.5 deep gives max 2.0, so size 1.5 gives
            // scale 0.75. A box with no extent gives 0, which avoids dividing by zero.
            double scale = max == 0 ? 0 : size / max;

            GlStateManager.func_179094_E();
            // Adding 0.5 on x and z centres the statue on the block; the shop's offset sets its
            // height.
            GlStateManager.func_179137_b(x + 0.5, y + shop.getPokemonOffset(), z + 0.5);
            GlStateManager.func_179139_a(scale, scale, scale);
            GlStateManager.func_179114_b(angle, 0, 1, 0);
            Minecraft.func_71410_x().func_175598_ae().func_188391_a(statue, 0, 0, 0, 0, partialTicks, false);
            GlStateManager.func_179121_F();
        }
    }

    public void func_192841_a(WorkshopStatueTileEntity te, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
    {
        renderShop(te, x, y, z, partialTicks, destroyStage, alpha);
    }
}
