/*
 * Draws a statue tile's entity, scaled to fit a block and turned to face the local player, with an
 * optional name tag above it. Rendering is skipped when the player is out of range or the tile
 * lacks unique items. A static weak map keyed by tile lets each tile's entity be ticked at most
 * once per world time, however many frames draw it.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.EntityLiving;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class AttackRelearnerRenderer extends TileEntitySpecialRenderer<StatueTile> {
    private static long lastUpdateTick;
    /**
     * Weak keys let unloaded tiles be collected without explicit removal; the static
     * lastUpdateTick is only scratch space for the current tile.
     */
    private static final Map<StatueTile, Long> lastUpdateTicks = new WeakHashMap<>();

    public void renderStatue(StatueTile tileEntityIn, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {

        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        // Returns early when the tile's distance measure to the player's position exceeds 256.
        if (tileEntityIn.func_145835_a(player.field_70165_t, player.field_70163_u, player.field_70161_v) > 256) return;

        if (!tileEntityIn.hasUniqueItems()) return;

        EntityLiving entity = tileEntityIn.getStatue(func_178459_a());

        if (entity != null) {
            // Rotating it to face player
            double playerX = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * partialTicks - 0.5;
            double playerZ = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * partialTicks - 0.5;

            double dx = tileEntityIn.func_174877_v().func_177958_n() - playerX;
            double dz = tileEntityIn.func_174877_v().func_177952_p() - playerZ;

            // Example: a player due east of the tile gives dz = 0 and negative dx, atan2 gives pi,
            // so yaw is -180 + 270 = 90; a dx of exactly 0 forces yaw 0 whatever dz is.
            float yaw = dx == 0 ? 0 : (float) (-Math.atan2(dz, dx) / Math.PI * 180) + 270;

            // Each tile keeps its own last update tick, so every workshop's entity updates once
            // per world tick.
            lastUpdateTick = lastUpdateTicks.getOrDefault(tileEntityIn, -1L);
            if (lastUpdateTick != func_178459_a().func_82737_E()) {
                entity.func_70071_h_();
                lastUpdateTick = func_178459_a().func_82737_E();
            }
            lastUpdateTicks.put(tileEntityIn, lastUpdateTick);

            AxisAlignedBB bb = entity.func_174813_aQ();
            // Scales the largest bounding box side to 0.75 of a block; a box 1.5 tall and narrower
            // gives scale 0.5.
            double scale = 0.75 / Math.max(Math.max(bb.field_72336_d - bb.field_72340_a, bb.field_72337_e - bb.field_72338_b), bb.field_72334_f - bb.field_72339_c);

            GlStateManager.func_179094_E();
            // Moves to the block's horizontal center, 0.625 above its base, inside the push/pop
            // pair so the transform does not leak to later renders.
            GlStateManager.func_179137_b(x + 0.5, y + 0.625, z + 0.5);

            String name = tileEntityIn.getNameTag();
            if (name != null && !name.isEmpty()) {
                // Drawn before the scale is applied, so the tag keeps its size whatever the
                // entity's bounds.
                EntityRenderer.func_189692_a(func_147498_b(), name, 0, 1.25f, 0, 0, 180 - yaw, 10, false, false);
            }

            GlStateManager.func_179139_a(scale, scale, scale);
            GlStateManager.func_179114_b(yaw, 0, 1, 0);
            Minecraft.func_71410_x().func_175598_ae().func_188391_a(entity, 0, 0, 0, 0, partialTicks, false);
            GlStateManager.func_179121_F();
        }
    }

    @Override
    public void func_192841_a(StatueTile te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        renderStatue(te, x, y, z, partialTicks, destroyStage, alpha);
    }
}
