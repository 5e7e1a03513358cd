/*
 * Registers eight tile entity classes with Forge's GameRegistry, each under a ResourceLocation in
 * the "pixelmon_workshops" namespace.
 */
package unnamed;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class WorkshopTileRegistry {
    /**
     * The ids do not follow the class names: StatueTile is registered as tile_attack_relearner and
     * ShopAreaTileEntity as tile_spray_dispatcher. These strings are the saved keys for the tiles,
     * so changing one breaks the link to tiles stored under the old id.
     */
    public static void registerAll() {
        GameRegistry.registerTileEntity(MelterTileEntity.class, new ResourceLocation("pixelmon_workshops", "tile_melter"));
        GameRegistry.registerTileEntity(WorkshopStatueTileEntity.class, new ResourceLocation("pixelmon_workshops", "tile_statue"));
        GameRegistry.registerTileEntity(GreenhouseTile.class, new ResourceLocation("pixelmon_workshops", "tile_apricorn_greenhouse"));
        GameRegistry.registerTileEntity(BerryGreenhouseTile.class, new ResourceLocation("pixelmon_workshops", "tile_berry_greenhouse"));
        GameRegistry.registerTileEntity(BoosterTile.class, new ResourceLocation("pixelmon_workshops", "tile_legendary_booster"));
        GameRegistry.registerTileEntity(ShopAreaTileEntity.class, new ResourceLocation("pixelmon_workshops", "tile_spray_dispatcher"));
        GameRegistry.registerTileEntity(StatueTile.class, new ResourceLocation("pixelmon_workshops", "tile_attack_relearner"));
        GameRegistry.registerTileEntity(XpFarmTileEntity.class, new ResourceLocation("pixelmon_workshops", "tile_pokemon_xp_farm"));
    }
}
