// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): per-species learnable moves (level-up list and learn-type sets).
package com.pixelmonmod.pixelmon.entities.pixelmon.stats;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.battles.attacks.AttackBase;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

public class BaseStats {
    public final EnumSpecies species;
    /** Level-up moves by level. */
    public final Map<Integer, List<AttackBase>> levelUpMoves = new TreeMap<Integer, List<AttackBase>>();
    /** Moves learnable in each other way. */
    public final Map<BaseStatsLearnType, Set<AttackBase>> learnableMoves = new EnumMap<BaseStatsLearnType, Set<AttackBase>>(BaseStatsLearnType.class);

    public BaseStats(EnumSpecies species) {
        this.species = species;
    }

    public void addLevelUpMove(int level, AttackBase move) {
        List<AttackBase> moves = levelUpMoves.get(level);
        if (moves == null) {
            moves = new ArrayList<AttackBase>();
            levelUpMoves.put(level, moves);
        }
        moves.add(move);
    }

    public void addLearnableMove(BaseStatsLearnType type, AttackBase move) {
        Set<AttackBase> moves = learnableMoves.get(type);
        if (moves == null) {
            moves = new LinkedHashSet<AttackBase>();
            learnableMoves.put(type, moves);
        }
        moves.add(move);
    }

    /** True when the move is in the set of any of the given learn types. */
    public boolean canLearn(AttackBase move, BaseStatsLearnType... types) {
        for (BaseStatsLearnType type : types) {
            Set<AttackBase> moves = learnableMoves.get(type);
            if (moves != null && moves.contains(move)) return true;
        }
        return false;
    }

    /** New move slots for every level-up move at or below the level, in level order. */
    public ArrayList<Attack> getMovesUpToLevel(int level) {
        ArrayList<Attack> result = new ArrayList<Attack>();
        for (Map.Entry<Integer, List<AttackBase>> entry : levelUpMoves.entrySet()) {
            if (entry.getKey() > level) break;
            for (AttackBase move : entry.getValue()) {
                result.add(new Attack(move));
            }
        }
        return result;
    }
}
