/*
 * Draws a MelterTileEntity's display entity above its block, scaled to fit and turned to match the
 * block's facing. A weak map holds the world tick at which each tile's entity was last updated, so
 * the update runs at most once per tick however many frames are drawn. Entries drop out once a
 * tile entity is no longer referenced elsewhere.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.AxisAlignedBB;

public class WorkshopTileRenderer extends TileEntitySpecialRenderer<MelterTileEntity> {
    private final Map<MelterTileEntity, Long> lastUpdateTicks = new WeakHashMap<>();

    @Override
    public void func_192841_a(MelterTileEntity te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        final EntityLiving entityliving = te.getDisplayEntity();
        if(entityliving != null) {
            // Updated once per world tick, however many frames draw it.
            Long lastTick = lastUpdateTicks.put(te, func_178459_a().func_82737_E());
            // put returns the tick stored before, which is null on a tile's first draw, so that
            // draw always updates.
            if (lastTick == null || lastTick != func_178459_a().func_82737_E())
                entityliving.func_70071_h_();

            // The block's facing angle, negated for the rotation about the vertical axis below.
            float degrees = -te.func_145831_w().func_180495_p(te.func_174877_v()).func_177229_b(WorkshopBlockProperties.FACING).func_185119_l();
            final AxisAlignedBB bb = entityliving.func_174813_aQ();
            // scale the entity so its largest dimension fits half a block
            double scaleFactor = 0.5 / Math.max(Math.max(bb.field_72336_d - bb.field_72340_a, bb.field_72337_e - bb.field_72338_b), bb.field_72334_f - bb.field_72339_c);

            // The push and pop around the draw keep these transforms from reaching later renders.
            GlStateManager.func_179094_E();
            // Moves to the block's horizontal centre, one eighth of a block above its top face.
            GlStateManager.func_179137_b(x + 0.5, y + 1.125, z + 0.5);
            GlStateManager.func_179139_a(scaleFactor, scaleFactor, scaleFactor);
            GlStateManager.func_179114_b(degrees, 0.0F, 1.0F, 0.0F);
            Minecraft.func_71410_x().func_175598_ae().func_188391_a(entityliving, 0, 0, 0, 0, partialTicks, false);
            GlStateManager.func_179121_F();

        }
    }
}
