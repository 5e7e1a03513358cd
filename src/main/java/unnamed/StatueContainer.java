/*
 * Container for a statue tile that holds two settings objects: a copy of the tile's statue
 * settings taken at construction, and the viewing player's limits. Server players get limits from
 * their permissions and maximum size, while any other player gets Config defaults with every flag
 * off. getSettings hands out copies of the player limits, and setSettings replaces them.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

import org.jetbrains.annotations.NotNull;

public class StatueContainer extends TileContainer<WorkshopStatueTileEntity> {

    private final WorkshopStatueTileEntity.StatueSettings shopSettings;
    /**
     * getShopSettings returns a copy of this value and only reads the tile again if it is null.
     */
    private WorkshopStatueTileEntity.StatueSettings cachedShopSettings;
    private StatueSettings settings;

    private final WorkshopStatueTileEntity tileEntity;


    public StatueContainer(EntityPlayer player, WorkshopStatueTileEntity tileEntity) {
        super(tileEntity);
        this.tileEntity = tileEntity;

        shopSettings = tileEntity.getSettings();
        cachedShopSettings = shopSettings.copy();

        // Permission lookups need a server-side player, so the client side falls back to defaults.
        if (player instanceof EntityPlayerMP) {
            settings = new StatueSettings((EntityPlayerMP) player);
        } else {
            settings = new StatueSettings();
        }
    }

    public WorkshopStatueTileEntity getTileEntity() {
        return tileEntity;
    }

    public StatueSettings getSettings() {
        // The copy keeps sizeMax and the three flags, while the other limits are read from Config
        // again when it is built.
        return settings.copy();
    }

    public boolean func_75129_b(@NotNull EntityPlayer player) {
        return func_75145_c(player);
    }

    /**
     * Stored without copying; passing null would make getSettings throw.
     */
    public void setSettings(StatueSettings settings) {
        this.settings = settings;
    }


    public WorkshopStatueTileEntity.StatueSettings getShopSettings() {
        if (cachedShopSettings == null) {
            cachedShopSettings = tileEntity.getSettings();
        }

        return cachedShopSettings.copy();
    }

    /**
     * sizeMin, offsetMin and offsetMax always hold the configured limits. Only sizeMax (the
     * player's maximum statue size) and the three flags vary, and copy() carries just those.
     */
    public static class StatueSettings {
        public final float sizeMin = Config.statueMinScale;
        public final float sizeMax;
        public final float offsetMin = Config.statueOffsetMin;
        public final float offsetMax = Config.statueOffsetMax;

        public final boolean shiny;
        public final boolean animated;
        public final boolean visibility;

        /**
         * Each flag needs its own permission node.
         */
        public StatueSettings(EntityPlayerMP player) {
            // Evaluated once, so later permission changes don't reach an existing object whose
            // fields are final.
            sizeMax = WorkshopStatueTileEntity.getMaxSize(player);
            shiny = WorkshopPermissions.hasPermission("pixelmon_workshops.permission.statue.shiny", player);
            animated = WorkshopPermissions.hasPermission("pixelmon_workshops.permission.statue.animated", player);
            visibility = WorkshopPermissions.hasPermission("pixelmon_workshops.permission.statue.visibility", player);
        }

        public StatueSettings() {
            // Used when no server player is available.
            sizeMax = Config.defaultMaxSize;
            shiny = false;
            animated = false;
            visibility = false;
        }

        public StatueSettings(float sizeMax, boolean shiny, boolean animated, boolean visibility) {
            this.sizeMax = sizeMax;
            this.shiny = shiny;
            this.animated = animated;
            this.visibility = visibility;
        }

        public StatueSettings copy() {
            return new StatueSettings(sizeMax, shiny, animated, visibility);
        }
    }
}
