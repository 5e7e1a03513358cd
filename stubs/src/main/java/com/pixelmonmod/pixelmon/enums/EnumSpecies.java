// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): a small species table (dex number, name, legendary flag, generation, then a few of
// Pixelmon's moves for each: a level-up move after its level, a tutor or transfer move after its learn type).
package com.pixelmonmod.pixelmon.enums;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.pixelmonmod.pixelmon.battles.attacks.AttackBase;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStats;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStatsLearnType;
import com.pixelmonmod.pixelmon.enums.forms.EnumNoForm;
import com.pixelmonmod.pixelmon.enums.forms.IEnumForm;

import static com.pixelmonmod.pixelmon.battles.attacks.AttackBase.*;
import static com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStatsLearnType.*;

/**
 * Holds only a small set of species, each with one default form and a few moves, whereas
 * Pixelmon's enum lists every species it supports.
 */
public enum EnumSpecies {
    MissingNo(0, "MissingNo", false, 0),
    Bulbasaur(1, "Bulbasaur", false, 1, 1, TACKLE, TUTOR_MOVES, SWORDS_DANCE),
    Charmander(4, "Charmander", false, 1, 30, FLAMETHROWER, TUTOR_MOVES, DRAGON_CLAW, TUTOR_MOVES, SWORDS_DANCE),
    Squirtle(7, "Squirtle", false, 1, 1, TACKLE, TRANSFER_MOVES, SURF),
    Pikachu(25, "Pikachu", false, 1, 1, QUICK_ATTACK, 36, THUNDERBOLT, TUTOR_MOVES, THUNDER_PUNCH, TRANSFER_MOVES, SURF),
    Slowbro(80, "Slowbro", false, 1, 1, TACKLE, 45, PSYCHIC, TUTOR_MOVES, EARTHQUAKE, TRANSFER_MOVES, SURF),
    Eevee(133, "Eevee", false, 1, 1, TACKLE, 10, QUICK_ATTACK),
    Snorlax(143, "Snorlax", false, 1, 1, TACKLE, TUTOR_MOVES, THUNDER_PUNCH, TUTOR_MOVES, EARTHQUAKE, TRANSFER_MOVES, SURF),
    Articuno(144, "Articuno", true, 1, 1, PSYCHIC, TRANSFER_MOVES, SURF),
    Zapdos(145, "Zapdos", true, 1, 1, THUNDERBOLT),
    Moltres(146, "Moltres", true, 1, 1, FLAMETHROWER),
    Dragonite(149, "Dragonite", false, 1, 1, THUNDER_PUNCH, TUTOR_MOVES, DRAGON_CLAW, TUTOR_MOVES, EARTHQUAKE, TRANSFER_MOVES, SURF),
    Mewtwo(150, "Mewtwo", true, 1, 1, PSYCHIC, TUTOR_MOVES, THUNDER_PUNCH, TUTOR_MOVES, EARTHQUAKE),
    Mew(151, "Mew", true, 1, 1, PSYCHIC, TUTOR_MOVES, THUNDER_PUNCH, TUTOR_MOVES, SWORDS_DANCE, TRANSFER_MOVES, SURF),
    Raikou(243, "Raikou", true, 2, 1, QUICK_ATTACK, 50, THUNDERBOLT),
    Suicune(245, "Suicune", true, 2, 1, SURF),
    Tyranitar(248, "Tyranitar", false, 2, 1, TACKLE, TUTOR_MOVES, THUNDER_PUNCH, TUTOR_MOVES, DRAGON_CLAW, TUTOR_MOVES, EARTHQUAKE),
    Lugia(249, "Lugia", true, 2, 1, PSYCHIC, TRANSFER_MOVES, SURF),
    Hooh(250, "Ho-Oh", true, 2, 1, FLAMETHROWER),
    Celebi(251, "Celebi", true, 2, 1, PSYCHIC),
    Gardevoir(282, "Gardevoir", false, 3, 1, PSYCHIC, TUTOR_MOVES, THUNDER_PUNCH),
    Rayquaza(384, "Rayquaza", true, 3, 1, DRAGON_CLAW, TUTOR_MOVES, EARTHQUAKE, TRANSFER_MOVES, SURF),
    Garchomp(445, "Garchomp", false, 4, 1, SWORDS_DANCE, 48, DRAGON_CLAW, TUTOR_MOVES, EARTHQUAKE),
    Lucario(448, "Lucario", false, 4, 1, QUICK_ATTACK, 1, SWORDS_DANCE, TUTOR_MOVES, THUNDER_PUNCH, TUTOR_MOVES, EARTHQUAKE),
    Dialga(483, "Dialga", true, 4, 1, DRAGON_CLAW, TUTOR_MOVES, EARTHQUAKE),
    Palkia(484, "Palkia", true, 4, 1, DRAGON_CLAW, TRANSFER_MOVES, SURF),
    Heatran(485, "Heatran", true, 4, 1, FLAMETHROWER, TUTOR_MOVES, EARTHQUAKE),
    Giratina(487, "Giratina", true, 4, 1, DRAGON_CLAW, TUTOR_MOVES, EARTHQUAKE),
    Phione(489, "Phione", true, 4, TRANSFER_MOVES, SURF),
    Darkrai(491, "Darkrai", true, 4, 1, QUICK_ATTACK, TUTOR_MOVES, SWORDS_DANCE),
    Arceus(493, "Arceus", true, 4, 1, PSYCHIC, TUTOR_MOVES, EARTHQUAKE),
    Victini(494, "Victini", true, 5, 1, QUICK_ATTACK, 1, PSYCHIC, TUTOR_MOVES, THUNDER_PUNCH),
    Zoroark(571, "Zoroark", false, 5, 1, QUICK_ATTACK, TUTOR_MOVES, SWORDS_DANCE),
    Reshiram(643, "Reshiram", true, 5, 1, FLAMETHROWER, TUTOR_MOVES, DRAGON_CLAW),
    Greninja(658, "Greninja", false, 6, 1, QUICK_ATTACK, TRANSFER_MOVES, SURF),
    Xerneas(716, "Xerneas", true, 6, 1, PSYCHIC),
    Yveltal(717, "Yveltal", true, 6, 1, DRAGON_CLAW, TUTOR_MOVES, SWORDS_DANCE),
    Zygarde(718, "Zygarde", true, 6, 1, DRAGON_CLAW, TUTOR_MOVES, EARTHQUAKE),
    Silvally(773, "Silvally", true, 7, 1, TACKLE, TUTOR_MOVES, SWORDS_DANCE),
    Solgaleo(791, "Solgaleo", true, 7, 1, PSYCHIC, TUTOR_MOVES, EARTHQUAKE),
    Lunala(792, "Lunala", true, 7, 1, PSYCHIC),
    Magearna(801, "Magearna", true, 7, 1, PSYCHIC, TUTOR_MOVES, THUNDER_PUNCH),
    Meltan(808, "Meltan", true, 7, 1, THUNDERBOLT),
    Melmetal(809, "Melmetal", true, 7, 1, THUNDER_PUNCH, TUTOR_MOVES, EARTHQUAKE),
    Grookey(810, "Grookey", false, 8, 1, TACKLE, TUTOR_MOVES, SWORDS_DANCE),
    Dragapult(887, "Dragapult", false, 8, 1, QUICK_ATTACK, TUTOR_MOVES, DRAGON_CLAW),
    Zacian(888, "Zacian", true, 8, 1, QUICK_ATTACK, 1, SWORDS_DANCE),
    Urshifu(892, "Urshifu", true, 8, 1, THUNDER_PUNCH, TUTOR_MOVES, EARTHQUAKE),
    Enamorus(905, "Enamorus", false, 8, 1, TACKLE, TUTOR_MOVES, EARTHQUAKE);

    public static final EnumSpecies[] LEGENDARY_ENUMS;

    static {
        // Collected from this table's legendary flags, so it lists only the legendaries declared
        // above.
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
    private final Object[] moves;
    private BaseStats baseStats;

    EnumSpecies(int dex, String name, boolean legendary, int generation, Object... moves) {
        this.dex = dex;
        this.name = name;
        this.legendary = legendary;
        this.generation = generation;
        this.moves = moves;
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

    /** Learnable moves of the species, from the table's moves. */
    public synchronized BaseStats getBaseStats() {
        // Base stats here hold only learnable moves, built once on the first call from the table's
        // pairs, whereas Pixelmon's base stats also carry stats, types and abilities loaded from
        // its species data.
        if (baseStats == null) {
            baseStats = new BaseStats(this);
            for (int i = 0; i < moves.length; i += 2) {
                if (moves[i] instanceof Integer) baseStats.addLevelUpMove((Integer) moves[i], (AttackBase) moves[i + 1]);
                else baseStats.addLearnableMove((BaseStatsLearnType) moves[i], (AttackBase) moves[i + 1]);
            }
        }
        return baseStats;
    }
}
