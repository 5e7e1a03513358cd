/*
 * Draws one shared, randomly chosen Pokémon statue at the centre of every BoosterTile, scaled to
 * fit and turned to face the player. The entity is created lazily on first render and kept in a
 * static field. lastTick lets it advance at most once per world tick, however many tiles draw it.
 */
package unnamed;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.client.models.smd.AnimationType;
import com.pixelmonmod.pixelmon.entities.pixelmon.EntityStatue;
import java.util.Random;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.EntityLiving;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class StatueRenderer extends TileEntitySpecialRenderer<BoosterTile> {

    private static EntityStatue cachedStatue;

    public void render(BoosterTile te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        EntityLiving pokemon = getStatue(func_178459_a());
        if (pokemon != null) {
            EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
            // Interpolates the player's position by partialTicks; the 0.5 subtraction makes dx and
            // dz below the offset from the player to the block centre.
            double playerX = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * partialTicks - 0.5D;
            double playerZ = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * partialTicks - 0.5D;
            double dx = te.func_174877_v().func_177958_n() - playerX;
            double dz = te.func_174877_v().func_177952_p() - playerZ;

            float rotationYaw = 0.0F;

            // Yaw stays 0 when dx is exactly 0. A player due west of the centre gives dx > 0 and
            // dz = 0, so atan2 is 0 and the yaw is 270 degrees.
            if (dx != 0) {
                rotationYaw = (float) (-Math.atan2(dz, dx) / Math.PI * 180.0D) + 270.0F;
            }

            // tick the shared statue only once per world tick
            if (lastTick != func_178459_a().func_82737_E()) {
                pokemon.func_70071_h_();
                lastTick = func_178459_a().func_82737_E();
            }

            AxisAlignedBB boundingBox = pokemon.func_174813_aQ();
            // Scales the largest bounding-box side to 1.625 blocks: a 0.5 by 1.3 by 0.5 box gets
            // 1.625 / 1.3 = 1.25.
            double maxSize = 1.625 / Math.max(Math.max(boundingBox.field_72336_d - boundingBox.field_72340_a, boundingBox.field_72337_e - boundingBox.field_72338_b), boundingBox.field_72334_f - boundingBox.field_72339_c);

            // Push and pop keep the translate, scale and rotation from leaking into later
            // rendering.
            GlStateManager.func_179094_E();
            GlStateManager.func_179137_b(x + 0.5D, y + 0.5D, z + 0.5D);
            GlStateManager.func_179139_a(maxSize, maxSize, maxSize);
            GlStateManager.func_179114_b(rotationYaw, 0.0F, 1.0F, 0.0F);
            Minecraft.func_71410_x().func_175598_ae().func_188391_a(pokemon, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks, false);
            GlStateManager.func_179121_F();
        }
    }

    private static long lastTick;

    /**
     * Only the first call's world is used; later calls return the same entity for any world passed
     * in.
     */
    public static EntityStatue getStatue(World world) {
        if (cachedStatue == null) {
            EntityStatue statue = new EntityStatue(world);

            statue.setPokemon(Pixelmon.pokemonFactory.create(SpeciesRandomizer.randomAny(new Random(System.currentTimeMillis()))));

            statue.func_70080_a(0, 0, 0, 0, 0);
            statue.func_70012_b(0, 0, 0, 0, 0);
            statue.setAnimation(AnimationType.IDLE);
            statue.setAnimate(true);
            cachedStatue = statue;
        }
        return cachedStatue;
    }

    @Override
    public void func_192841_a(BoosterTile te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        render(te, x, y, z, partialTicks, destroyStage, alpha);
    }
}
