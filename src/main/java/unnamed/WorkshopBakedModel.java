/*
 * Wraps an item's base model so that each stack renders with a model chosen from its quest type,
 * shiny flag and species. Quads, the particle texture and one boolean come from the base model.
 * Item overrides go through WorkshopItemOverrides, which reads those three values from the stack,
 * looks them up in the static three-level modelCache and bakes a layered item model on a miss.
 * ModelCacheReloader empties that cache on model reloads so that later lookups bake again.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.client.gui.GuiResources;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ItemLayerModel;
import net.minecraftforge.client.resource.IResourceType;
import net.minecraftforge.client.resource.ISelectiveResourceReloadListener;
import net.minecraftforge.client.resource.VanillaResourceType;
import net.minecraftforge.common.model.TRSRTransformation;

import org.jetbrains.annotations.NotNull;

public class WorkshopBakedModel implements IBakedModel {

    /**
     * Keyed by quest type, then shiny flag, then species; it is shared by every instance and every
     * override list, and only ModelCacheReloader empties it.
     */
    private static final EnumMap<TaskItem.QuestType,HashMap<Boolean,EnumMap<EnumSpecies,IBakedModel>>> modelCache = new EnumMap<>(TaskItem.QuestType.class);

    IBakedModel baseModel;

    public WorkshopBakedModel(IBakedModel baseModel) {
        this.baseModel = baseModel;
    }

    @Override
    public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) {
        return baseModel.func_188616_a(state, side, rand);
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
    public ItemOverrideList func_188617_f() {
        // A new override list is returned on each call, so each one's spriteExists cache starts
        // empty, while modelCache stays shared.
        return new WorkshopItemOverrides();
    }

    public static class ModelCacheReloader implements ISelectiveResourceReloadListener {
        @Override
        public void onResourceManagerReload(@NotNull IResourceManager resourceManager, Predicate<IResourceType> resourcePredicate) {
            // Only reloads whose predicate accepts MODELS clear the cache, and the whole cache is
            // dropped rather than single entries.
            if (resourcePredicate.test(VanillaResourceType.MODELS))
                modelCache.clear();
        }
    }

    static class WorkshopItemOverrides extends ItemOverrideList {

        /**
         * Caches the existence check per sprite path, so the resource and atlas lookups run once
         * per path for this override list.
         */
        private final HashMap<String,Boolean> spriteExists = new HashMap<>();

        public WorkshopItemOverrides() {
            super(Lists.newArrayList());
        }

        @Override
        public IBakedModel handleItemState(IBakedModel original, ItemStack stack, World world, EntityLivingBase entity) {
            TaskItem.QuestType variant = TaskItem.getQuestType(stack);
            boolean shiny = TaskItem.isShiny(stack);
            EnumSpecies species = TaskItem.getSpecies(stack);
            // Stacks without a species share the MissingNo slot, which bakeModel draws with the
            // generic icon.
            if (species == null)
                species = EnumSpecies.MissingNo;

            // Each cache level is created on demand, and bakeModel runs only when the slot for
            // this type, shiny flag and species is still empty.
            return modelCache.computeIfAbsent(variant, k -> new HashMap<>()).computeIfAbsent(shiny, k -> new EnumMap<>(EnumSpecies.class)).computeIfAbsent(species, s -> bakeModel(variant, shiny, s));
        }

        private IBakedModel bakeModel(TaskItem.QuestType variant, boolean shiny, EnumSpecies species) {
            // Sprites are looked up by the string form of the location, and the bake below uses
            // this loader for every layer texture.
            Function<ResourceLocation,TextureAtlasSprite> loader = location -> Minecraft.func_71410_x().func_147117_R().func_110572_b(location.toString());

            String titleTexture = "pixelmon_workshops:items/ftb/icons/" + variant.titleName;
            // This generic icon is kept only for MissingNo; every other species replaces it below.
            String speciesTexture = "pixelmon_workshops:items/ftb/icons/" + (shiny ? "any_shiny" : "any_normal");

            if (species != EnumSpecies.MissingNo) {
                // The first candidate path uses form -1 and Gender.Male.
                String spriteLocation = GuiResources.getSpritePath(species, -1, Gender.Male, "", shiny);
                // Remember whether the sprite exists both as a resource and in the texture atlas
                if (!spriteExists.containsKey(spriteLocation))
                    spriteExists.put(spriteLocation, Pixelmon.proxy.resourceLocationExists(new ResourceLocation("pixelmon", "textures/" + spriteLocation + ".png")) && Minecraft.func_71410_x().func_147117_R().func_110572_b("pixelmon:" + spriteLocation) != Minecraft.func_71410_x().func_147117_R().func_174944_f());
                // The fallback path uses the first default form and Gender.None, and it is used
                // without a second existence check.
                if (!spriteExists.get(spriteLocation))
                    spriteLocation = GuiResources.getSpritePath(species, species.getDefaultForms().get(0).getForm(), Gender.None, "", shiny);


                speciesTexture = "pixelmon:" + spriteLocation;
            }

            ImmutableMap<String,String> textures;
            // NONE gets a single layer holding the species texture, so titleTexture goes unused.
            if (variant == TaskItem.QuestType.NONE)
                textures = ImmutableMap.of("layer0",speciesTexture);
            else
                textures = buildLayers(variant, titleTexture, speciesTexture);

            return ItemLayerModel.INSTANCE.retexture(textures).bake(TRSRTransformation.identity(), DefaultVertexFormats.field_176599_b, loader);
        }

        private ImmutableMap<String,String> buildLayers(TaskItem.QuestType variant, String titleTexture, String speciesTexture) {
            // BEAT puts the species texture in layer0 and the title in layer1; every other type
            // swaps them, placing the title in layer0.
            if (variant == TaskItem.QuestType.BEAT)
                return ImmutableMap.of("layer0", speciesTexture, "layer1", titleTexture);
            return ImmutableMap.of("layer0", titleTexture, "layer1", speciesTexture);
        }
    }
}
