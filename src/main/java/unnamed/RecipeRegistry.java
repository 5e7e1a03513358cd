/*
 * Registers melting recipes, each turning an input item stack into a Pokémon. The map gives lookup
 * by stack, with keys compared through ItemStackHashingStrategy, while the list keeps registration
 * order. register and unregister update the map and the list together.
 */
package unnamed;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.config.PixelmonBlocks;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import gnu.trove.map.hash.TCustomHashMap;

import java.util.ArrayList;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

public class RecipeRegistry
{
    public static final TCustomHashMap<ItemStack, MeltingRecipe> recipesByStack = new TCustomHashMap<>(new ItemStackHashingStrategy());

    public static final ArrayList<MeltingRecipe> recipes = new ArrayList<>();

    public static void registerDefaults()
    {
        // Calling registerDefaults a second time throws, because the first stack is already
        // registered.
        register (new MeltingRecipe(new ItemStack(Blocks.field_150366_p), Pixelmon.pokemonFactory.create(EnumSpecies.Meltan)));
        register (new MeltingRecipe(new ItemStack(Blocks.field_150352_o), Pixelmon.pokemonFactory.create(EnumSpecies.Meltan)));
        register (new MeltingRecipe(new ItemStack(PixelmonBlocks.bauxite), Pixelmon.pokemonFactory.create(EnumSpecies.Meltan)));

        register (new MeltingRecipe(new ItemStack(Blocks.field_150412_bA), Pixelmon.pokemonFactory.create(EnumSpecies.Magearna)));
        register (new MeltingRecipe(new ItemStack(Blocks.field_150482_ag), Pixelmon.pokemonFactory.create(EnumSpecies.Magearna)));
    }

    public static boolean contains(ItemStack stack)
    {
        return get(stack) != null;
    }

    public static MeltingRecipe get(ItemStack stack)
    {
        return recipesByStack.get(stack);
    }

    public static void register(MeltingRecipe recipe)
    {
        // The duplicate check runs before the empty and null checks, so the stack is looked up
        // first.
        if (contains(recipe.getStack()))
        {
            throw new IllegalArgumentException("Duplicate recipe tried to register");
        }
        else if (recipe.getStack().func_190926_b() || recipe.getPokemon() == null)
        {
            throw new IllegalArgumentException("Incoming item is empty");
        }

        recipesByStack.put(recipe.getStack(), recipe);
        // The recipe is added to the list only after both checks pass, so the list never holds
        // null.
        recipes.add(recipe);
    }

    public static void unregister(ItemStack stack)
    {
        if (stack.func_190926_b())
        {
            throw new IllegalArgumentException("Incoming item is empty");
        }

        // Removing a stack that was never registered gives null, and removing null from the list
        // changes nothing.
        MeltingRecipe recipe = recipesByStack.remove(stack);

        recipes.remove(recipe);
    }
}
