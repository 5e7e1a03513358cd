/*
 * Shared static state for the booster screen: per-species total and own boost counts, plus a
 * per-period boost counter, its limit and a per-species cap; SpeciesButton reads all of it.
 */
package unnamed;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.EnumMap;

public class BoosterData {
    public static EnumMap<EnumSpecies, Integer> totalBoosts = new EnumMap<>(EnumSpecies.class);
    public static EnumMap<EnumSpecies, Integer> ownBoosts = new EnumMap<>(EnumSpecies.class);
    public static int                           periodBoostCount = 0;
    public static int                           periodBoostLimit = 5;
    public static int                           maxTotalBoosts   = 10;
}
