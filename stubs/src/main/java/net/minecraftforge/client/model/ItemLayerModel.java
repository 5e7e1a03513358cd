// Stand-in for Forge 1.12.2: layered item model; baking looks up each layer's sprite and keeps the layers' textures.
package net.minecraftforge.client.model;

import java.util.function.Function;

import com.google.common.collect.ImmutableMap;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.model.IModelState;

public final class ItemLayerModel implements IModel {
    public static final ItemLayerModel INSTANCE = new ItemLayerModel(ImmutableMap.<String, String>of());

    private final ImmutableMap<String, String> textures;

    private ItemLayerModel(ImmutableMap<String, String> textures) {
        this.textures = textures;
    }

    public ItemLayerModel retexture(ImmutableMap<String, String> textures) {
        return new ItemLayerModel(textures);
    }

    /**
     * Builds no quads; the particle is the first texture's sprite, or null with no textures, where
     * Forge falls back to the missing texture.
     */
    public IBakedModel bake(IModelState state, VertexFormat format, Function<ResourceLocation, TextureAtlasSprite> bakedTextureGetter) {
        TextureAtlasSprite particle = null;
        for (String texture : textures.values()) {
            TextureAtlasSprite sprite = bakedTextureGetter.apply(new ResourceLocation(texture));
            particle = particle == null ? sprite : particle;
        }
        return new BakedItemModel(textures, particle);
    }
}
