/*
 * Registers the default recipes, then the default fuels, through their registries.
 */
package unnamed;

public class WorkshopRegistrar {

    public static void registerAll() {
        RecipeRegistry.registerDefaults();
        FuelRegistry.registerDefaults();
    }
}
