/*
 * Wraps another baked model for the card item: quads, ambient occlusion and the particle texture
 * come from the wrapped model, camera transforms come from ModelTransforms.TRANSFORMS, and gui-3d
 * and built-in rendering are reported off. When a stack is drawn, the override list reads that
 * stack's CardData and bakes a fresh two-layer item model. Its bottom layer is the legendary or
 * the plain card texture and its top layer is a fixed overlay, so the model shown depends on each
 * stack.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.function.Function;

import javax.vecmath.Matrix4f;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ItemLayerModel;
import net.minecraftforge.common.model.TRSRTransformation;

import org.apache.commons.lang3.tuple.Pair;

public class CardBakedModel implements IBakedModel {
    /**
     * The wrapped model that every delegating method reads; the constructor stores it as given.
     */
    IBakedModel baseModel;

    public CardBakedModel(IBakedModel basemodel){
        this.baseModel = basemodel;
    }

    @Override
    public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) {
        return this.baseModel.func_188616_a(state, side, rand);
    }

    @Override
    public boolean func_177555_b() {
        return this.baseModel.func_177555_b();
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
        return this.baseModel.func_177554_e();
    }

    @Override
    public ItemCameraTransforms func_177552_f() {
        return ModelTransforms.TRANSFORMS;
    }

    @Override
    public Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType cameraTransformType) {
        // The given view's transform is turned into a matrix, and an identity transform is passed
        // on as null so that no extra matrix is applied.
        TRSRTransformation tr = TRSRTransformation.from(ModelTransforms.TRANSFORMS.func_181688_b(cameraTransformType));
        return Pair.of(this, tr.isIdentity() ? null : tr.getMatrix());
    }

    @Override
    public ItemOverrideList func_188617_f() {
        // A new override list is made on each call; it holds no override entries and works only
        // through handleItemState.
        return new CardItemOverrides();
    }

    static class CardItemOverrides extends ItemOverrideList {

        public CardItemOverrides() {
            super(Lists.newArrayList());
        }

        @Override
        public IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, World world, EntityLivingBase entity) {
            CardBoxItem.CardData cardData = new CardBoxItem.CardData(stack);

            // create new model with correct texture
            Function<ResourceLocation, TextureAtlasSprite> textureGetter = location -> Minecraft.func_71410_x().func_147117_R().func_110572_b(location.toString());
            // Layer names follow ItemLayerModel's layerN scheme, so layer0 is drawn first and the
            // layer1 overlay sits on top; the getter above looks each sprite up in the texture
            // atlas by the full location string.
            ImmutableMap<String, String> textures = ImmutableMap.of(
                    "layer0", "pixelmon_workshops:" + (cardData.legendary ? "items/pokemon_card_legendary" : "items/pokemon_card"),
                    "layer1", "pixelmon_workshops:items/pokemon_card_random"
            );

            // The model is retextured and baked again on every call with the identity transform,
            // and nothing is cached between stacks.
            return ItemLayerModel.INSTANCE.retexture(textures).bake(TRSRTransformation.identity(), DefaultVertexFormats.field_176599_b, textureGetter);
        }
    }
}
