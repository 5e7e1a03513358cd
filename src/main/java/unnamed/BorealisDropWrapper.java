/*
 * Builds recipe-viewer pages that show, for each species with registered drops, the items it
 * drops. BorealisRecipes.populate walks every species and merges matching drop stacks into summed
 * counts. It then appends the species' maximum raid rewards and stores one Entry per species in
 * the shared static entries list. BorealisDropWrapper wraps one Entry: getIngredients hands the
 * viewer a photo item of the species as input along with the entry's outputs, and drawInfo renders
 * the species name and a hover tooltip. Entry can also group its outputs by item and caches an
 * icon stack.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.npcs.registry.DropItemRegistry;
import com.pixelmonmod.pixelmon.entities.npcs.registry.PokemonDropInformation;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.items.ItemPixelmonSprite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.client.config.GuiUtils;

public class BorealisDropWrapper implements IRecipeWrapper {

    /**
     * Held by reference, not copied; the wrapper only reads species and outputs from it.
     */
    public final BorealisRecipes.Entry entry;

    public BorealisDropWrapper(BorealisRecipes.Entry entry) {
        this.entry = entry;
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
        // A new Pokemon is created from the species on every call, only to build the photo stack
        // used as the input.
        ingredients.setInput(VanillaTypes.ITEM, ItemPixelmonSprite.getPhoto(Pixelmon.pokemonFactory.create(entry.species)));
        ingredients.setOutputs(VanillaTypes.ITEM, entry.outputs);
    }

    @Override
    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        // This is the unlocalized key; it is translated through I18n when drawn below.
        String s = entry.species.getUnlocalizedName();
        GlStateManager.func_179094_E();
        float scale = 1.5f;
        GlStateManager.func_179152_a(scale, scale, scale);
        // Both coordinates are divided by scale, the same 1.5 passed to the call above, and the
        // colour is chosen by isLegendary.
        minecraft.field_71466_p.func_175065_a(I18n.func_135052_a(s, new Object[0]), 70 / scale, 4 / scale, entry.species.isLegendary() ? 0xAA00AA : 0x555555, false);
        GlStateManager.func_179121_F();
        // The tooltip region is the 24 by 24 box from (135, 62) inclusive to (159, 86) exclusive;
        // for example, mouseX 158 is inside and mouseX 159 is outside.
        if (mouseX >= 135 && mouseX < 159 && mouseY >= 62 && mouseY < 86) {
            ScaledResolution resolution = new ScaledResolution(minecraft);
            String text = I18n.func_135052_a("jei.category.spawns.pokedrop.borealis", new Object[0]);
            GuiUtils.drawHoveringText(ImmutableList.of(text), mouseX, mouseY, resolution.func_78326_a(), resolution.func_78328_b(), minecraft.field_71466_p.func_78256_a(text), minecraft.field_71466_p);
        }
    }

    @Override
    public List<String> getTooltipStrings(int mouseX, int mouseY) {
        // Delegates to the IRecipeWrapper default; this page's hover text is drawn in drawInfo
        // instead.
        return IRecipeWrapper.super.getTooltipStrings(mouseX, mouseY);
    }

    @Override
    public boolean handleClick(Minecraft minecraft, int mouseX, int mouseY, int mouseButton) {
        // Delegates to the IRecipeWrapper default without adding any click handling.
        return IRecipeWrapper.super.handleClick(minecraft, mouseX, mouseY, mouseButton);
    }

    public static class BorealisRecipes {
        /**
         * Filled by populate and never cleared here, so each populate call appends another full
         * set of entries.
         */
        public static final List<Entry> entries = new ArrayList<>();

        public static void populate() {
            for (EnumSpecies species : EnumSpecies.values()) {
                Map<ItemStack, Integer> stacks = new HashMap<>();
                // A species with no registry entry gets an empty set and produces no Entry at all.
                Set<PokemonDropInformation> set = DropItemRegistry.pokemonDrops.getOrDefault(species, new HashSet<>());
                if (!set.isEmpty()) {
                    for (PokemonDropInformation info : set) {
                        // A fresh level-100 Pokemon is created for every drop-information record,
                        // and getDrops receives whatever getPixelmonIfExists returns for it.
                        Pokemon poke = Pixelmon.pokemonFactory.create(species);
                        poke.setLevel(100);
                        ArrayList<ItemStack> drops = info.getDrops(poke.getPixelmonIfExists());
                        for (ItemStack original : drops) {
                            boolean accept = true;
                            // Merging scans every stored key with ItemStack.func_179545_c rather
                            // than relying on a map lookup. The first match gets this drop's
                            // func_190916_E count added; for example, drops of 2 and 3 of a
                            // matching item leave one key holding 5.
                            for (ItemStack comparison : stacks.keySet()) {
                                if (ItemStack.func_179545_c(original, comparison)) {
                                    stacks.put(comparison, stacks.get(comparison) + original.func_190916_E());
                                    accept = false;
                                    break;
                                }
                            }
                            // With no match, the drop stack itself becomes a new key, starting at
                            // its own count.
                            if (accept)
                                stacks.put(original, original.func_190916_E());
                        }
                    }
                    ArrayList<ItemStack> list = new ArrayList<>();
                    for (Map.Entry<ItemStack, Integer> entry : stacks.entrySet()) {
                        // Each output is built from a key through func_77946_l and then given the
                        // summed map value, so the total, not the key's own count, is what is
                        // shown.
                        ItemStack s = entry.getKey().func_77946_l();
                        s.func_190920_e(entry.getValue());
                        list.add(s);
                    }
                    // Raid rewards are appended after the merged drops without being merged with
                    // them, so the same item can appear twice.
                    list.addAll(RaidRewards.getMaxRewards(species));
                    entries.add(new BorealisRecipes.Entry(species, list));
                }
            }
        }

        public static class Entry {
            public final EnumSpecies species;
            public final List<ItemStack> outputs = new ArrayList<>();
            private ItemStack renderStack;

            public Entry(EnumSpecies species, List<ItemStack> outputs) {
                this.species = species;
                // The given list is copied into this entry's own outputs list, so later changes to
                // the caller's list do not reach it.
                this.outputs.addAll(outputs);
            }

            /**
             * Buckets outputs by the Item that func_77973_b returns. Within a bucket, outputs keep
             * their list order, but the order of the buckets follows the HashMap and is not
             * defined.
             */
            public List<List<ItemStack>> groupByItem() {
                Map<Item, List<ItemStack>> map = new HashMap<>();

                outputs.forEach(v -> map.computeIfAbsent(v.func_77973_b(),k -> new ArrayList<>()).add(v));

                return new ArrayList<>(map.values());
            }

            /**
             * Built on the first call and reused afterwards; the stack is created from the species
             * name, false and QuestType.NONE.
             */
            public ItemStack getRenderStack() {
                if (renderStack != null)
                    return renderStack;
                return renderStack = ((TaskItem) WorkshopItems.pokemonQuestIcon).createStack(species.getPokemonName(), false, TaskItem.QuestType.NONE);
            }
        }
    }
}
