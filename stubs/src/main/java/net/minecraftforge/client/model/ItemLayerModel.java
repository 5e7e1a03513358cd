// Stand-in for Forge 1.12.2: layered item model (shell).
package net.minecraftforge.client.model;

import java.util.function.Function;

import com.google.common.collect.ImmutableMap;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.model.IModelState;

public final class ItemLayerModel implements IModel {
    public static final ItemLayerModel INSTANCE = new ItemLayerModel();

    private ItemLayerModel() {
    }

    public ItemLayerModel retexture(ImmutableMap<String, String> textures) {
        return null;
    }

    public IBakedModel bake(IModelState state, VertexFormat format, Function<ResourceLocation, TextureAtlasSprite> bakedTextureGetter) {
        return null;
    }
}
