/*
 * Defines a JEI recipe category for greenhouse fuels. register adds FuelRegistry.recipeList under
 * UID, wraps each GreenhouseFuel in a MelterRecipeWrapper and makes both greenhouse blocks
 * catalysts. For each wrapper, setRecipe shows the recipe's stack in a single input slot over a
 * static background, and drawExtras paints an animated sprite cut from the same texture.
 */
package unnamed;

import com.pixelmonmod.pixelmon.config.PixelmonItems;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableAnimated;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class GreenhouseFuelCategory
        implements IRecipeCategory<MelterRecipeWrapper>
{
    public static final String UID = "pixelmon_workshops:jei_category_greenhouse_fuel";

    private final IDrawableStatic background;
    private final String titleKey;
    private final IDrawable icon;
    private IDrawableAnimated animated;

    public GreenhouseFuelCategory(IGuiHelper helper)
    {
        // initAnimated is protected, so an override would run here, before background, titleKey
        // and icon are assigned.
        this.initAnimated(helper);

        // The background is the 128x32 region at the texture's top-left; the animated sprite sits
        // to its right, at x 128.
        background = helper.createDrawable(new ResourceLocation("pixelmon_workshops", "textures/gui/jei/jei_greenhouse_fuel.png"), 0, 0, 128, 32);
        titleKey = "jei.category.greenhouse_fuel.name";
        icon = helper.createDrawableIngredient(new ItemStack(PixelmonItems.aluminiumIngot));
    }

    public static void register(IModRegistry registry)
    {
        registry.addRecipes(FuelRegistry.recipeList, UID);
        registry.handleRecipes(GreenhouseFuel.class, recipe -> new MelterRecipeWrapper(recipe), UID);
        registry.addRecipeCatalyst(new ItemStack(WorkshopBlocks.apricornGreenhouse), UID);
        registry.addRecipeCatalyst(new ItemStack(WorkshopBlocks.berryGreenhouse), UID);
    }

    @Override
    public String getUid()
    {
        return UID;
    }

    @Nullable
    @Override
    public IDrawable getIcon()
    {
        return icon;
    }

    @Override
    public String getTitle()
    {
        return I18n.func_135052_a(titleKey);
    }

    @Override
    public String getModName()
    {
        return "\u00a76Kestrel\u00a79 |\u00a7b Pixelmon Workshops";
    }

    @Override
    public IDrawable getBackground()
    {
        return background;
    }

    @Override
    public void setRecipe(IRecipeLayout layout, MelterRecipeWrapper wrapper, IIngredients ingredients)
    {
        IGuiItemStackGroup itemStacks = layout.getItemStacks();
        // Slot 0 is an input slot at (7,7), measured from the background's corner.
        itemStacks.init(0, true, 7, 7);

        // The stack comes from the wrapped recipe itself, not from the ingredients argument.
        itemStacks.set(0, wrapper.getRecipe().getStack());
    }

    protected void initAnimated(IGuiHelper helper)
    {
        // The 24x24 region at x 128 is revealed from the bottom upward, one full cycle every 150
        // ticks.
        animated = helper.drawableBuilder(new ResourceLocation("pixelmon_workshops", "textures/gui/jei/jei_greenhouse_fuel.png"), 128, 0, 24, 24)
                .buildAnimated(150, IDrawableAnimated.StartDirection.BOTTOM, false);
    }

    public void drawExtras(Minecraft minecraft)
    {
        // Drawn at (4,4), the 24x24 sprite spans 4 to 28 on each axis, around the slot at (7,7).
        animated.draw(minecraft, 4, 4);
    }
}
