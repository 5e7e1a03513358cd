/*
 * Static registry that maps fuel item stacks to GreenhouseFuel entries. Its lookup map matches
 * keys through ItemStackHashingStrategy, and its list keeps entries in registration order.
 * register and unregister change both together, while hasRecipe and getRecipe only read the map.
 */
package unnamed;

import com.pixelmonmod.pixelmon.config.PixelmonItems;

import gnu.trove.map.hash.TCustomHashMap;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;

public class FuelRegistry {
    /**
     * Keys are hashed and compared through ItemStackHashingStrategy, not ItemStack.equals.
     */
    public static final TCustomHashMap<ItemStack, GreenhouseFuel> recipesByStack;
    public static final ArrayList<GreenhouseFuel> recipeList;

    public static void registerDefaults() {
        // Two defaults, with counts 12 and 16; calling registerDefaults a second time throws on
        // the first duplicate.
        register(new GreenhouseFuel(new ItemStack(PixelmonItems.aluminiumIngot), 12));
        register(new GreenhouseFuel(new ItemStack(PixelmonItems.aluminiumPlate), 16));
    }

    public static boolean hasRecipe(ItemStack input) {
        return getRecipe(input) != null;
    }

    public static boolean hasSingleRecipe(ItemStack input) {
        // The lookup uses the stack returned by func_77946_l on input, after func_190920_e(1) is
        // applied to it, rather than input itself.
        ItemStack singleInput = input.func_77946_l();
        singleInput.func_190920_e(1);
        return hasRecipe(singleInput);
    }

    public static GreenhouseFuel getRecipe(ItemStack input) {
        return recipesByStack.get(input);
    }

    public static void register(GreenhouseFuel recipe) {
        // The duplicate check runs first, so a stack already present throws even when its other
        // values are also invalid. A count of 0 or less, or a stack for which func_190926_b is
        // true, gets the second message.
        if (hasRecipe(recipe.getStack())) {
            throw new IllegalArgumentException("Duplicate recipe tried to register");
        } else if (!recipe.getStack().func_190926_b() && recipe.getCount() > 0) {
            recipesByStack.put(recipe.getStack(), recipe);
            recipeList.add(recipe);
        } else {
            throw new IllegalArgumentException("Incoming item is empty or processing count is not a positive number");
        }
    }

    public static void unregister(ItemStack input) {
        if (input.func_190926_b()) {
            throw new IllegalArgumentException("Incoming item is empty");
        } else {
            // If nothing matches, removedRecipe is null and the list is left unchanged, because
            // register never adds null.
            GreenhouseFuel removedRecipe = recipesByStack.remove(input);
            recipeList.remove(removedRecipe);
        }
    }

    static {
        // Both fields are final, so they are created here before any static method can run.
        recipesByStack = new TCustomHashMap<>(new ItemStackHashingStrategy());
        recipeList = new ArrayList<>();
    }
}
