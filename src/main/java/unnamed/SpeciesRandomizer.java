/*
 * Picks random Pokémon species from all species, from non-legendaries only or from legendaries
 * only, and reports the size of each pool. The non-legendary pool is filtered once when the class
 * loads.
 */
package unnamed;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.Arrays;
import java.util.Random;

public class SpeciesRandomizer {
    /**
     * Excludes legendaries and MissingNo; randomAny draws from the unfiltered values and can
     * return either.
     */
    public static final EnumSpecies[] NON_LEGENDARY = Arrays.stream(EnumSpecies.values())
            .filter(v -> !v.isLegendary() && v != EnumSpecies.MissingNo)
            .toArray(EnumSpecies[]::new);

    public static EnumSpecies randomAny(Random rand) {
        // nextInt throws IllegalArgumentException if the pool is empty; each values() call returns
        // a fresh copy of the enum array.
        int index = rand.nextInt(EnumSpecies.values().length);
        return EnumSpecies.values()[index];
    }

    public static EnumSpecies randomNonLegendary(Random rand) {
        int index = rand.nextInt(NON_LEGENDARY.length);
        return NON_LEGENDARY[index];
    }

    public static EnumSpecies randomLegendary(Random rand) {
        // Draws from the legendary list the species enum itself holds, not from a filter here.
        int index = rand.nextInt(EnumSpecies.LEGENDARY_ENUMS.length);
        return EnumSpecies.LEGENDARY_ENUMS[index];
    }

    public static int totalCount() {
        return EnumSpecies.values().length;
    }

    public static int nonLegendaryCount() {
        return NON_LEGENDARY.length;
    }

    public static int legendaryCount() {
        return EnumSpecies.LEGENDARY_ENUMS.length;
    }
}
