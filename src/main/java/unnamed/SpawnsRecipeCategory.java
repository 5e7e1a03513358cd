/*
 * Defines a JEI category that shows each MeltingRecipe as an input stack, an animated arrow and a
 * named photo. register() adds the recipes from RecipeRegistry.recipes and wraps each one in a
 * SpawnChanceRecipeWrapper. It also makes the melter a catalyst and adds click areas on MelterGui.
 * The constructor cuts the background and arrow from the same texture and builds the icon.
 */
package unnamed;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.items.ItemPixelmonSprite;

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

public class SpawnsRecipeCategory implements IRecipeCategory<SpawnChanceRecipeWrapper> {
	public final static String UID = "pixelmon_workshops:jei_category_spawns";
	private final IDrawableStatic background;
	private final IDrawable icon;
	private final String titleKey;
	/**
	 * Not final because it is assigned in initArrow rather than directly in the constructor;
	 * drawExtras needs it set.
	 */
	private IDrawableAnimated arrow;

	public SpawnsRecipeCategory( final IGuiHelper guiHelper ) {

		this.initArrow( guiHelper );

		// Takes the 128x48 region at the texture's top-left; the arrow is cut from the area just
		// to its right, starting at x=128.
		this.background = guiHelper.createDrawable(
			new ResourceLocation( "pixelmon_workshops", "textures/gui/jei/jei_spawns.png" ),
			0,
			0,
			128,
			48
		);

		this.titleKey = "jei.category.spawns.spawnchance.name";
		// Reads Pixelmon.pokemonFactory while constructing, so that factory must exist before this
		// category is created.
		this.icon = guiHelper.createDrawableIngredient( ItemPixelmonSprite.getPhoto( Pixelmon.pokemonFactory.create( EnumSpecies.Meltan ) ) );

	}

	public static void register( IModRegistry registry ) {

		// Each MeltingRecipe is shown through a SpawnChanceRecipeWrapper wrapper under this
		// category's UID.
		registry.addRecipes( RecipeRegistry.recipes, SpawnsRecipeCategory.UID );

		// Without this handler, the MeltingRecipe objects added above would have no wrapper for
		// this category.
		registry.handleRecipes( MeltingRecipe.class, recipe -> new SpawnChanceRecipeWrapper( recipe ), SpawnsRecipeCategory.UID );

		// The same melter stack is the catalyst for fuel, smelting and this category.
		registry.addRecipeCatalyst( new ItemStack( WorkshopBlocks.melter ), "minecraft.fuel" );
		registry.addRecipeCatalyst( new ItemStack( WorkshopBlocks.melter ), "minecraft.smelting" );
		registry.addRecipeCatalyst( new ItemStack( WorkshopBlocks.melter ), SpawnsRecipeCategory.UID );

		// Click areas in MelterGui's GUI: the 32x15 area at (50,45) opens smelting,
		// the 14x14 area at (31,47) fuel, and the 194x11 strip at (1,5) this category.
		registry.addRecipeClickArea( MelterGui.class, 50, 45, 32, 15, "minecraft.smelting" );
		registry.addRecipeClickArea( MelterGui.class, 31, 47, 14, 14, "minecraft.fuel" );
		registry.addRecipeClickArea( MelterGui.class, 1, 5, 194, 11, SpawnsRecipeCategory.UID );
	}

	@Override
	public String getUid() {
		return UID;
	}

	@Override
	@Nullable
	public IDrawable getIcon() {
		return this.icon;
	}

	@Override
	public String getTitle() {
		// Translated on every call, so the title follows the current language.
		return I18n.func_135052_a( titleKey );
	}

	@Override
	public String getModName() {
		return "§6Example Studio§9 |§b Pixelmon Workshops";
	}

	@Override
	public IDrawable getBackground() {
		return this.background;
	}

	@Override
	public void setRecipe( IRecipeLayout recipeLayout, SpawnChanceRecipeWrapper recipeWrapper, IIngredients ingredients ) {
		this.setItems( recipeLayout, recipeWrapper, ingredients );
	}

	public void setItems( IRecipeLayout recipeLayout, SpawnChanceRecipeWrapper recipeWrapper, IIngredients ingredients ) {

		// setting the inputs and outputs of the recipe
		IGuiItemStackGroup guiItemStacks = recipeLayout.getItemStacks();

		// Slot 0 is the input at (22,6) and slot 1 the output at (87,6); the 32-wide arrow drawn
		// at x=46 ends at 78, between the two slots.
		guiItemStacks.init( 0, true, 22, 6 );
		guiItemStacks.set( 0, recipeWrapper.getRecipe().getStack() );

		guiItemStacks.init( 1, false, 87, 6 );
		guiItemStacks.set( 1, recipeWrapper.getRecipe().getNamedPhoto() );
	}

	protected void initArrow( IGuiHelper guiHelper ) {
		arrow = guiHelper.drawableBuilder(
			new ResourceLocation( "pixelmon_workshops", "textures/gui/jei/jei_spawns.png" ),
			128,
			0,
			32,
			15
		).buildAnimated( 150, IDrawableAnimated.StartDirection.LEFT, false );
	}

	/**
	 * Draws the arrow in each frame at the same place, between the two slots.
	 */
	public void drawExtras( Minecraft minecraft ) {
		arrow.draw( minecraft, 46, 7 );
	}
}
