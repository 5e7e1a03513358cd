/*
 * Item model for a card that shows a species sprite over a card background. The model draws no
 * quads of its own; its override list reads the species from each stack and returns a model baked
 * for that species, kept in a static cache with one entry per species. Baking checks whether the
 * species sprite exists in the texture atlas, falls back to the path of the species' first default
 * form, and layers the sprite over a normal or legendary background. A reload listener empties the
 * cache when models reload.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.client.gui.GuiResources;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.vecmath.Matrix4f;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.model.ItemLayerModel;
import net.minecraftforge.client.resource.IResourceType;
import net.minecraftforge.client.resource.ISelectiveResourceReloadListener;
import net.minecraftforge.client.resource.VanillaResourceType;
import net.minecraftforge.common.model.TRSRTransformation;

import org.apache.commons.lang3.tuple.Pair;
import org.jetbrains.annotations.NotNull;

public class PokemonCardModel implements IBakedModel {
    /**
     * Shared by all instances and override lists; filled lazily in handleItemState and emptied
     * only by ModelReloadListener.
     */
    private static final EnumMap<EnumSpecies, IBakedModel> MODEL_CACHE = new EnumMap<>(EnumSpecies.class);

    IBakedModel baseModel;

    public PokemonCardModel(IBakedModel baseModel) {
        this.baseModel = baseModel;
    }

    @Override
    public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) {
        // The card's look comes from the per-species model picked by the override list, so this
        // wrapper returns no quads.
        return Collections.emptyList();
    }

    @Override
    public boolean func_177555_b() {
        return baseModel.func_177555_b();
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
        return baseModel.func_177554_e();
    }

    @Override
    public ItemCameraTransforms func_177552_f() {
        return ModelTransforms.TRANSFORMS;
    }

    @Override
    public Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType cameraTransformType) {
        return ForgeHooksClient.handlePerspective(this, cameraTransformType);
    }

    @Override
    public ItemOverrideList func_188617_f() {
        // A new override list is made on each call, so its spriteExists map starts empty each
        // time; MODEL_CACHE is what carries baked models across calls.
        return new CardItemOverrides();
    }

    public static class ModelReloadListener implements ISelectiveResourceReloadListener {
        @Override
        public void onResourceManagerReload(@NotNull IResourceManager resourceManager, Predicate<IResourceType> predicate) {
            // Only a reload that includes models clears the cache, after which handleItemState
            // bakes each species again on first use.
            if (predicate.test(VanillaResourceType.MODELS)) {
                MODEL_CACHE.clear();
            }
        }
    }

    static class CardItemOverrides extends ItemOverrideList {
        private final HashMap<String, Boolean> spriteExists = new HashMap<>();

        public CardItemOverrides() {
            super(Lists.newArrayList());
        }

        @Override
        public IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, World world, EntityLivingBase entity) {
            EnumSpecies species = PokemonCard.getSpecies(stack);
            // Stacks with no species still get a card, baked as MissingNo.
            if (species == null) {
                species = EnumSpecies.MissingNo;
            }

            return MODEL_CACHE.computeIfAbsent(species, this::createCardModel);
        }

        private IBakedModel createCardModel(EnumSpecies species) {
            String texture = GuiResources.getSpritePath(species, -1, Gender.Male, false, false);

            if (!spriteExists.containsKey(texture)) {
                // A sprite counts as present only if the PNG resource exists and the atlas returns
                // something other than its func_174944_f sprite for it; the answer is stored per
                // path.
                boolean exists = Pixelmon.proxy.resourceLocationExists(new ResourceLocation("pixelmon", "textures/"+texture+".png"));
                exists = exists && Minecraft.func_71410_x().func_147117_R().func_110572_b("pixelmon:"+texture) != Minecraft.func_71410_x().func_147117_R().func_174944_f();
                spriteExists.put(texture, exists);
            }

            if (!spriteExists.get(texture)) {
                // Fallback path built from the species' first default form, with Gender.None and
                // an empty string argument.
                texture = GuiResources.getSpritePath(species, species.getDefaultForms().get(0).getForm(), Gender.None, "", false);
            }

            Function<ResourceLocation, TextureAtlasSprite> spriteGetter = location -> Minecraft.func_71410_x().func_147117_R().func_110572_b(location.toString());

            // Legendary species and Enamorus get the legendary background.
            String background = species.isLegendary() || species == EnumSpecies.Enamorus ? "pixelmon_workshops:items/pokemon_card_legendary" : "pixelmon_workshops:items/pokemon_card";
            String sprite = "pixelmon:" + texture;
            // MissingNo bakes with the background layer alone; every other species adds its sprite
            // as layer1 above it.
            ImmutableMap<String, String> textures = species == EnumSpecies.MissingNo ? ImmutableMap.of("layer0", background) : ImmutableMap.of("layer0", background, "layer1", sprite);

            // Baked with the identity transform; spriteGetter resolves each layer name through the
            // atlas from func_147117_R.
            return ItemLayerModel.INSTANCE.retexture(textures).bake(TRSRTransformation.identity(), DefaultVertexFormats.field_176599_b, spriteGetter);
        }
    }
}
