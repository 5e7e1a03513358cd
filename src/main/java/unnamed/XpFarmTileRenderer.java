/*
 * Draws the XP farm's contents in the world: the entities in two slots and the battery slot, each
 * scaled to a quarter block. It adds floating level, hp and berry-count labels, and above the
 * block either a warning or a ten-cell progress bar. func_192841_a hands every draw to
 * renderXpFarm. Each tile's last tick time lives in a WeakHashMap and is copied into the shared
 * lastFrameTime field at the start of each draw. renderSlot reads that field to decide whether to
 * tick its entity, and the time is written back at the end.
 */
package unnamed;

import com.pixelmonmod.pixelmon.config.PixelmonItems;

import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityLiving;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.commons.lang3.StringUtils;
import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class XpFarmTileRenderer extends TileEntitySpecialRenderer<XpFarmTileEntity> {
    // Displayed entities are ticked at most once every 50 ms
    Long lastFrameTime = System.currentTimeMillis();
    /**
     * Keys are weak, so an entry can vanish once its tile is no longer held elsewhere. A tile not
     * present reads 0, so its first draw always ticks its slot entities.
     */
    private final Map<XpFarmTileEntity, Long> lastFrameTimes = new WeakHashMap<>();
    ItemStack cornStack;

    /**
     * Every push here is paired with a pop, so the caller's matrix comes back unchanged. rotation
     * is the negated value func_185119_l gives for the block's FACING property, so the entities
     * and labels turn with the block.
     */
    public void renderXpFarm(XpFarmTileEntity tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        // This tile's own time, so a tile drawn earlier in the frame does not hold this one back.
        lastFrameTime = lastFrameTimes.getOrDefault(tile, 0L);
        float rotation = - tile.func_145831_w().func_180495_p(tile.func_174877_v()).func_177229_b(WorkshopBlockProperties.FACING).func_185119_l();
        FontRenderer font = Minecraft.func_71410_x().field_71466_p;
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x + .5, y + 1d / 16d, z + .5);
        GlStateManager.func_179114_b(rotation + 0, 0, 1, 0);
        // The shifts (.15,0,-.15), (-.3,0,.3) and (.15,-1/32,.25) add up. Slots 1 and 2 land at
        // mirrored diagonal points and the battery ends .4 along z with x back at 0. Each turn
        // (-45/+45, 135/-135) is undone, so the next shift uses the block-facing frame.
        GlStateManager.func_179137_b(.15, 0, -.15);{
            GlStateManager.func_179114_b(-45, 0, 1, 0);
            this.renderSlot(tile, XpFarmTileEntity.SlotType.SLOT1, partialTicks);
            GlStateManager.func_179114_b(+45, 0, 1, 0);
        }
        GlStateManager.func_179137_b(-.3, 0, .3);
        {
            GlStateManager.func_179114_b(135, 0, 1, 0);
            this.renderSlot(tile, XpFarmTileEntity.SlotType.SLOT2, partialTicks);
            GlStateManager.func_179114_b(-135, 0, 1, 0);
        }
        GlStateManager.func_179137_b(.15, -1d/32d, .25);
        this.renderSlot(tile, XpFarmTileEntity.SlotType.BATTERY, partialTicks);
        GlStateManager.func_179121_F();

        // Level labels appear only for slots above level 0. Both share one frame turned 90 degrees
        // past the block's facing.
        int lvl1 = tile.slot1.level;
        int lvl2 = tile.slot2.level;
        if (lvl1 > 0 || lvl2 > 0){
            GlStateManager.func_179094_E();
            GlStateManager.func_179137_b(x + 0.5, y + (1d / 16d * 7.75), z + .5);
            GlStateManager.func_179114_b(rotation + 90, 0, 1, 0);
            GL11.glDisable(GL11.GL_LIGHTING);
            if (lvl1 > 0) {
                GlStateManager.func_179094_E();
                String lvlText1 = lvl1 + " lvl";
                GlStateManager.func_179137_b(0, 0, .425);
                GlStateManager.func_179139_a(0.01, 0.01, 0.01);
                GlStateManager.func_179109_b(-font.func_78256_a(lvlText1) / 2f, 0, 0);
                GlStateManager.func_179114_b(135, 1, 0, 0);
                font.func_175065_a(lvlText1, 0, 0, 0xFFFFFF, false);
                GlStateManager.func_179121_F();
            }
            if (lvl2 > 0) {
                // This 180 turn sits outside the push/pop pair, so slot 2's label faces the
                // opposite side. It stays turned until the group's outer pop.
                GlStateManager.func_179114_b(180, 0, 1, 0);
                GlStateManager.func_179094_E();
                String lvlText2 = lvl2 + " lvl";
                GlStateManager.func_179137_b(0, 0, .425);
                GlStateManager.func_179139_a(0.01, 0.01, 0.01);
                GlStateManager.func_179109_b(-font.func_78256_a(lvlText2) / 2f, 0, 0);
                GlStateManager.func_179114_b(135, 1, 0, 0);
                font.func_175065_a(lvlText2, 0, 0, 0xFFFFFF, false);
                GlStateManager.func_179121_F();
            }
            GL11.glEnable(GL11.GL_LIGHTING);
            GlStateManager.func_179121_F();
        }
        // health / 1000 is integer division, so 2500 health shows as "2 hp".
        int batteryLevel = tile.batterySlot.level;
        int batteryDamage = tile.batterySlot.health / 1000;
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x + 0.5, y + (1d / 16d * 7.75), z + .5);
        GlStateManager.func_179114_b(rotation + 0, 0, 1, 0);
        GL11.glDisable(GL11.GL_LIGHTING);
        // The two battery labels need a filled battery slot. The matrix and the disabled lighting
        // set above stay in force for the berry group that follows either way.
        if (!tile.batterySlot.isEmpty()) {
            GlStateManager.func_179094_E();
            String lvlText1 = batteryLevel + " lvl";
            GlStateManager.func_179137_b(-3d / 16d, 0, .31);
            GlStateManager.func_179139_a(0.005, 0.005, 0.005);
            GlStateManager.func_179114_b(135, 1, 0, 0);
            font.func_175065_a(lvlText1, 0, 0, 0xFFFFFF, false);
            GlStateManager.func_179121_F();
            GlStateManager.func_179094_E();
            String lvlText2 = batteryDamage + " hp";
            GlStateManager.func_179137_b(-3d / 16d, -1d / 32d, .34125);
            GlStateManager.func_179139_a(0.005, 0.005, 0.005);
            GlStateManager.func_179114_b(135, 1, 0, 0);
            font.func_175065_a(lvlText2, 0, 0, 0xFFFFFF, false);
            GlStateManager.func_179121_F();
        }

        GlStateManager.func_179094_E();
        // The berry item is drawn at 0.1 scale. The count text then gets a further 0.05, so it
        // ends at 0.005 overall, the same as the battery labels. The second 180 turn about z
        // cancels the first for the text.
        GlStateManager.func_179137_b(1d/16d, -1d/32d, .3334375);
        GlStateManager.func_179139_a(0.1, 0.1, 0.1);
        GlStateManager.func_179114_b(135, 1, 0, 0);
        GlStateManager.func_179114_b(180, 0, 0, 1);
        Minecraft.func_71410_x().func_175599_af().func_181564_a(getCornStack(), ItemCameraTransforms.TransformType.FIXED);
        GlStateManager.func_179137_b(-0.6, 0, -0.01);
        GlStateManager.func_179114_b(180, 0, 0, 1);
        GlStateManager.func_179139_a(0.05, 0.05, 0.05);
        font.func_175065_a("x" + tile.berries, 0, 0, 0xFFFFFF, false);
        GlStateManager.func_179121_F();
        GL11.glEnable(GL11.GL_LIGHTING);
        GlStateManager.func_179121_F();
        // The label over the block is the warning, or the progress bar when nothing is wrong; null
        // draws nothing.
        String warningText = getWarning(tile);
        if (warningText != null) {
            EntityPlayerSP thePlayer = Minecraft.func_71410_x().field_71439_g;
            // Both coordinates are blended by partialTicks between two stored positions. The 0.5
            // subtracted makes the offsets below run from the player to the block's centre rather
            // than its corner.
            double playerX = thePlayer.field_70142_S + (thePlayer.field_70165_t - thePlayer.field_70142_S) * partialTicks - 0.5;
            double playerZ = thePlayer.field_70136_U + (thePlayer.field_70161_v - thePlayer.field_70136_U) * partialTicks - 0.5;
            double xOffset = tile.func_174877_v().func_177958_n() - playerX;
            double zOffset = tile.func_174877_v().func_177952_p() - playerZ;
            // yaw is the player-to-block bearing in degrees plus 270. It is 0 when xOffset is
            // exactly zero.
            float yaw = xOffset == 0.0D ? 0.0F : (float)(-Math.atan2(zOffset, xOffset) / Math.PI * 180.0D) + 270.0F;
            GlStateManager.func_179094_E();
            GlStateManager.func_179137_b(x + .5, y + 1.25, z + .5);
            // 180 - yaw turns the label toward the viewing player.
            EntityRenderer.func_189692_a(this.func_147498_b(), warningText, 0.0F, 0.0F, 0.0F, 0, 180 - yaw, 10, false, false);
            GlStateManager.func_179121_F();
        }

        // The stored time moves only when more than 50 ms have passed. With 1000 stored, a time of
        // 1040 keeps 1000 and a time of 1051 stores 1051. renderSlot compared against the same
        // stored value moments earlier, so entity ticks line up with these updates except at a
        // borderline millisecond.
        long time = System.currentTimeMillis();
        if (lastFrameTime + 50 < time) {
            lastFrameTime = time;
        }
        // Written back under this tile so its next draw starts from it.
        lastFrameTimes.put(tile, lastFrameTime);
    }

    /**
     * Returns early for an empty slot. The entity is ticked only when the tile's stored time is
     * over 50 ms old, so draws within that window reuse its pose.
     */
    private void renderSlot(XpFarmTileEntity tile, XpFarmTileEntity.SlotType slot, float partialTicks) {
        EntityLiving entity = tile.getSlotEntity(slot);
        if (entity == null) return;
        if(lastFrameTime + 50 < System.currentTimeMillis()) {
            entity.func_70071_h_();
        }
        AxisAlignedBB box = entity.func_174813_aQ();
        // The largest of the box's three extents is scaled to 0.25. A box 0.6 wide and 1.8 tall
        // gets scale 0.25/1.8, about 0.139.
        double max = Math.max(Math.max(box.field_72336_d - box.field_72340_a, box.field_72337_e - box.field_72338_b), box.field_72334_f - box.field_72339_c);
        double scale = 0.25 / max;
        GlStateManager.func_179094_E();
        GlStateManager.func_179139_a(scale, scale, scale);
        Minecraft.func_71410_x().func_175598_ae().func_188391_a(entity, 0, 0, 0, 0, partialTicks, false);
        GlStateManager.func_179121_F();
    }

    /**
     * The first matching check wins, in order: no label unless both slots are filled; then a
     * missing battery; both slots at max level; either level above the battery's; a fainted
     * battery; a legendary slot without a legendary battery; onlyWorking false. If none match, the
     * progress bar is returned. Levels 30 and 45 with a level 40 battery give battery_low even
     * when the battery is also fainted.
     */
    @Nullable private String getWarning(XpFarmTileEntity tile) {
        if (tile.slot1.isEmpty() || tile.slot2.isEmpty()){
            return null;
        }
        if (tile.batterySlot.isEmpty()){
            return I18n.func_135052_a("tile.pokemon_xp_farm.warning.no_battery");
        }
        if (tile.slot1.isMaxLevel() && tile.slot2.isMaxLevel()) {
            return I18n.func_135052_a("tile.pokemon_xp_farm.warning.level_cap");
        }
        int lvl1 = tile.slot1.level;
        int lvl2 = tile.slot2.level;
        int batteryLvl = tile.batterySlot.level;
        if (Math.max(lvl1, lvl2) > batteryLvl) {
            return I18n.func_135052_a("tile.pokemon_xp_farm.warning.battery_low");
        }
        if (tile.batterySlot.isFainted()){
            return I18n.func_135052_a("tile.pokemon_xp_farm.warning.battery_discharged");
        }
        if (tile.slot1.species.isLegendary() || tile.slot2.species.isLegendary()) {
            if (!tile.batterySlot.species.isLegendary()) {
                return I18n.func_135052_a("tile.pokemon_xp_farm.warning.battery_legendary_required");
            }
        }
        if (!tile.onlyWorking) {
            return I18n.func_135052_a("tile.pokemon_xp_farm.warning.not_only_working");
        }
        return getProgressBar(tile);
    }

    /**
     * Returns null when maxProgress is 0 or less, which avoids dividing by it. Otherwise cur * 10
     * / max goes to func_76131_a with bounds 0 and 10 and is rounded. Progress 37 of 100 gives
     * 3.7, rounded to 4: four bars and six spaces inside brackets, after a § formatting prefix.
     */
    @Nullable
    String getProgressBar(XpFarmTileEntity tile) {
        long max = tile.maxProgress;
        long cur = tile.progress;
        if (max <= 0) return null;
        int count = 10;
        int i = Math.round(MathHelper.func_76131_a((float)cur * count / max, 0, count));
        return "\u00a7e[" + StringUtils.repeat('|', i) + StringUtils.repeat(' ', count - i) + "]";
    }

    /**
     * The stack is created on the first call and reused by every later draw.
     */
    public ItemStack getCornStack() {
        if (cornStack == null) {
            cornStack = new ItemStack(PixelmonItems.cornnBerry);
        }
        return cornStack;
    }

    /**
     * Renderer hook for this tile type. It passes all its arguments unchanged to renderXpFarm.
     */
    @Override
    public void func_192841_a(XpFarmTileEntity te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        renderXpFarm(te, x, y, z, partialTicks, destroyStage, alpha);
    }
}
