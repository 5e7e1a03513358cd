/*
 * CraftTweaker methods that add or remove ore melting recipes, each wrapping its change in a
 * BaseAction labelled with NAME. Additions go to lateActions and removals to actions, so the two
 * kinds are queued separately. An addition registers a MeltingRecipe only if the pokemon name
 * resolves to a species, ignoring case.
 */
package unnamed;

import com.blamejared.mtlib.helpers.InputHelper;
import com.blamejared.mtlib.utils.BaseAction;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import crafttweaker.annotations.ModOnly;
import crafttweaker.annotations.ZenRegister;
import crafttweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

/**
 * CraftTweaker script entry points. Calls only queue actions in ActionRegistry, and the
 * melting recipes change when those actions are applied.
 */
@ZenClass("mods.pixelmon_workshops.melter")
@ZenRegister
@ModOnly("pixelmon_workshops")
public class PixelmonMelter {

	/**
	 * Passed to BaseAction by both action types as their name.
	 */
	public static final String NAME = "melter";

	@ZenMethod("addMeltingOre")
	public static void addMeltingOre(IItemStack ore, String pokemonName) {

		// Queued in lateActions, unlike removals, which go to actions.
		ActionRegistry.lateActions.add(new AddOreAction(InputHelper.toStack(ore), pokemonName));
	}

	@ZenMethod("removeMeltingOreAll")
	public static void removeMeltingOreAll(IItemStack ore) {

		ActionRegistry.actions.add(new RemoveOreAction(InputHelper.toStack(ore)));
	}

	/**
	 * Holds the ore stack whose recipes RecipeRegistry.unregister drops when applied.
	 */
	protected static class RemoveOreAction extends BaseAction {

		ItemStack stack;

		protected RemoveOreAction(ItemStack stack) {

			super(NAME);
			this.stack = stack;
		}

		@Override
		public void apply() {

			RecipeRegistry.unregister(stack);
		}
	}

	private static class AddOreAction extends BaseAction {

		ItemStack stack;
		String pokemonName;

		protected AddOreAction(ItemStack stack, String pokemonName) {
			super(NAME);
			this.stack = stack;
			this.pokemonName = pokemonName;
		}

		@Override
		public void apply() {
			// The name is checked when the action is applied, not when the script runs; unknown
			// names are skipped without any message.
			if (EnumSpecies.getFromNameAnyCase(pokemonName) != null) {
				RecipeRegistry.register(new MeltingRecipe(stack, pokemonName));
			}
		}
	}
}
