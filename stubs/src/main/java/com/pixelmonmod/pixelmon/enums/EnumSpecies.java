// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): a small species table (dex number, name, legendary flag, generation).
package com.pixelmonmod.pixelmon.enums;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStats;
import com.pixelmonmod.pixelmon.enums.forms.EnumNoForm;
import com.pixelmonmod.pixelmon.enums.forms.IEnumForm;

public enum EnumSpecies {
    MissingNo(0, "MissingNo", false, 0),
    Bulbasaur(1, "Bulbasaur", false, 1),
    Charmander(4, "Charmander", false, 1),
    Squirtle(7, "Squirtle", false, 1),
    Pikachu(25, "Pikachu", false, 1),
    Slowbro(80, "Slowbro", false, 1),
    Eevee(133, "Eevee", false, 1),
    Snorlax(143, "Snorlax", false, 1),
    Articuno(144, "Articuno", true, 1),
    Zapdos(145, "Zapdos", true, 1),
    Moltres(146, "Moltres", true, 1),
    Dragonite(149, "Dragonite", false, 1),
    Mewtwo(150, "Mewtwo", true, 1),
    Mew(151, "Mew", true, 1),
    Tyranitar(248, "Tyranitar", false, 2),
    Lugia(249, "Lugia", true, 2),
    Hooh(250, "Ho-Oh", true, 2),
    Celebi(251, "Celebi", true, 2),
    Gardevoir(282, "Gardevoir", false, 3),
    Rayquaza(384, "Rayquaza", true, 3),
    Garchomp(445, "Garchomp", false, 4),
    Lucario(448, "Lucario", false, 4),
    Dialga(483, "Dialga", true, 4),
    Palkia(484, "Palkia", true, 4),
    Giratina(487, "Giratina", true, 4),
    Phione(489, "Phione", true, 4),
    Arceus(493, "Arceus", true, 4),
    Zoroark(571, "Zoroark", false, 5),
    Greninja(658, "Greninja", false, 6),
    Zygarde(718, "Zygarde", true, 6),
    Silvally(773, "Silvally", true, 7),
    Solgaleo(791, "Solgaleo", true, 7),
    Lunala(792, "Lunala", true, 7),
    Magearna(801, "Magearna", true, 7),
    Meltan(808, "Meltan", true, 7),
    Melmetal(809, "Melmetal", true, 7),
    Grookey(810, "Grookey", false, 8),
    Dragapult(887, "Dragapult", false, 8),
    Zacian(888, "Zacian", true, 8),
    Urshifu(892, "Urshifu", true, 8),
    Enamorus(905, "Enamorus", false, 8);

    public static final EnumSpecies[] LEGENDARY_ENUMS;

    static {
        List<EnumSpecies> legendaries = new ArrayList<EnumSpecies>();
        for (EnumSpecies species : values()) {
            if (species.legendary) legendaries.add(species);
        }
        LEGENDARY_ENUMS = legendaries.toArray(new EnumSpecies[0]);
    }

    public final String name;
    private final int dex;
    private final boolean legendary;
    private final int generation;
    private BaseStats baseStats;

    EnumSpecies(int dex, String name, boolean legendary, int generation) {
        this.dex = dex;
        this.name = name;
        this.legendary = legendary;
        this.generation = generation;
    }

    /** The species whose name or constant name equals the given text ignoring case, or null. */
    public static EnumSpecies getFromNameAnyCase(String name) {
        if (name == null) return null;
        for (EnumSpecies species : values()) {
            if (species.name.equalsIgnoreCase(name) || species.name().equalsIgnoreCase(name)) return species;
        }
        return null;
    }

    /** The species with this national dex number, or null. */
    public static EnumSpecies getFromDex(int dex) {
        for (EnumSpecies species : values()) {
            if (species.dex == dex) return species;
        }
        return null;
    }

    public int getNationalPokedexInteger() {
        return dex;
    }

    public boolean isLegendary() {
        return legendary;
    }

    public int getGeneration() {
        return generation;
    }

    public String getPokemonName() {
        return name;
    }

    /** No translation table here: the localized name is the species name. */
    public String getLocalizedName() {
        return name;
    }

    public String getUnlocalizedName() {
        return "pixelmon." + name.toLowerCase() + ".name";
    }

    public List<IEnumForm> getDefaultForms() {
        return Collections.<IEnumForm>singletonList(EnumNoForm.NoForm);
    }

    /** Learnable moves of the species; empty until filled in. */
    public synchronized BaseStats getBaseStats() {
        if (baseStats == null) baseStats = new BaseStats(this);
        return baseStats;
    }
}
