// Stand-in for Minecraft Forge 1.12.2: tile entity registration and the object holder marker.
package net.minecraftforge.fml.common.registry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public class GameRegistry {
    /** Registered tile entity classes by id, in registration order. */
    public static final Map<ResourceLocation, Class<? extends TileEntity>> TILE_ENTITIES = new LinkedHashMap<ResourceLocation, Class<? extends TileEntity>>();

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation key) {
        TILE_ENTITIES.put(key, tileEntityClass);
        TileEntity.func_190560_a(key.toString(), tileEntityClass);
    }

    /** The id a tile entity class was registered under, or null. */
    public static ResourceLocation getTileEntityId(Class<? extends TileEntity> tileEntityClass) {
        for (Map.Entry<ResourceLocation, Class<? extends TileEntity>> e : TILE_ENTITIES.entrySet()) {
            if (e.getValue() == tileEntityClass) {
                return e.getKey();
            }
        }
        return null;
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE, ElementType.FIELD})
    public @interface ObjectHolder {
        String value();
    }
}
