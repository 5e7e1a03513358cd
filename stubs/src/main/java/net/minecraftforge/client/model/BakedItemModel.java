// Stand-in for Forge 1.12.2: a baked item model; has no quads, keeps the textures of its layers ("layer0", "layer1", ...).
package net.minecraftforge.client.model;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

public class BakedItemModel implements IBakedModel {
    public final Map<String, String> textures;
    private final TextureAtlasSprite particle;

    public BakedItemModel(Map<String, String> textures, TextureAtlasSprite particle) {
        this.textures = textures;
        this.particle = particle;
    }

    @Override
    public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) {
        // Always empty in this stub; Forge's model returns its baked quads when the side is null.
        return Collections.emptyList();
    }

    @Override
    public boolean func_177555_b() {
        return true;
    }

    @Override
    public boolean func_177556_c() {
        return false;
    }

    @Override
    public boolean func_188618_c() {
        return false;
    }

    @Override
    public TextureAtlasSprite func_177554_e() {
        return particle;
    }

    @Override
    public ItemOverrideList func_188617_f() {
        // A fixed empty list here; Forge returns the overrides the model was built with.
        return ItemOverrideList.field_188022_a;
    }
}
