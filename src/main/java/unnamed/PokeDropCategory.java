/*
 * Shows the Borealis drop entries as a JEI recipe category. register fills BorealisRecipes, passes
 * its entries to JEI under UID and wraps each Entry in a BorealisDropWrapper. For each recipe,
 * setRecipe lays out one large slot cycling through all outputs and a row of up to five small
 * output slots beneath it. These are drawn on a 168x96 background with the flute item as the icon.
 */
package unnamed;

import java.util.List;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.jetbrains.annotations.Nullable;

public class PokeDropCategory implements IRecipeCategory<BorealisDropWrapper> {
    public static final String UID = "pixelmon_workshops:jei_category_pokedrop";

    private final IDrawableStatic background;
    private final String titleKey;
    private final IDrawable icon;
    private final IIngredientRenderer<ItemStack> largeRenderer;
    private final IIngredientRenderer<ItemStack> smallRenderer;

    public PokeDropCategory(IGuiHelper helper) {
        ResourceLocation location = new ResourceLocation("pixelmon_workshops", "textures/gui/jei/jei_pokedrop.png");
        this.background = helper.createDrawable(location, 0, 0, 168, 96);
        this.titleKey = "jei.category.spawns.pokedrop.name";
        this.icon = helper.createDrawableIngredient(new ItemStack(PixelmonItems.AZURE_FLUTE));
        this.largeRenderer = new ScaledItemRenderer(3.0f);
        this.smallRenderer = new ScaledItemRenderer(1.5f);
    }

    public static void register(IModRegistry registry) {
        // populate runs first so that entries holds the recipes when it is handed to JEI.
        BorealisDropWrapper.BorealisRecipes.populate();
        registry.addRecipes(BorealisDropWrapper.BorealisRecipes.entries, UID);
        registry.handleRecipes(BorealisDropWrapper.BorealisRecipes.Entry.class, BorealisDropWrapper::new, UID);
    }

    @Override
    public String getUid() {
        return UID;
    }

    @Override
    public String getTitle() {
        // Strips the reset formatting code from the translated title.
        return I18n.func_135052_a(this.titleKey).replace("§r", "");
    }

    @Override
    public String getModName() {
        return "§6Northwind§9 |§b Pixelmon Workshops";
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    @Override
    @Nullable
    public IDrawable getIcon() {
        return this.icon;
    }

    public void setItems(IRecipeLayout layout, BorealisDropWrapper recipe, IIngredients ingredients) {
        IGuiItemStackGroup itemStacks = layout.getItemStacks();
        // Slot 0 is an input drawn at 3x scale in a 48x48 box at (6,6). Given the whole outputs
        // list, JEI cycles through every output there.
        itemStacks.init(0, true, largeRenderer, 6, 6, 48, 48, 0, 0);
        itemStacks.set(0, recipe.entry.outputs);

        int i = 1;
        // more than five results: show at most five cycling slots instead
        if (recipe.entry.outputs.size() > 5) {
            for (List<ItemStack> prospects : recipe.entry.groupByItem()) {
                // Slot i sits at x = 5 + 26*(i-1), which gives 5, 31, 57, 83 and 109 for slots 1
                // to 5, each 24 wide on the row at y 62.
                itemStacks.init(i, false, smallRenderer, 5 + 26 * i - 26, 62, 24, 24, 0, 0);
                itemStacks.set(i, prospects);
                // Stops once slot 5 is filled, so any further item groups are not shown.
                if (++i > 5) break;
            }
        }
        else {
            // Five or fewer outputs get one fixed slot each, in list order.
            for (ItemStack ingredient : recipe.entry.outputs) {
                itemStacks.init(i, false, smallRenderer, 5 + 26 * i - 26, 62, 24, 24, 0, 0);
                itemStacks.set(i, ingredient);
                i++;
            }
        }
    }

    @Override
    public void setRecipe(IRecipeLayout layout, BorealisDropWrapper wrapper, IIngredients ingredients) {
        this.setItems(layout, wrapper, ingredients);
    }

    /**
     * Forge fills AZURE_FLUTE from the pixelmon registry; the null initializer only satisfies the
     * final field.
     */
    @GameRegistry.ObjectHolder("pixelmon")
    public static class PixelmonItems {
        public static final Item AZURE_FLUTE = null;
    }
}
