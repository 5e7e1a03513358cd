// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): a move's fixed data, with a handful of known moves.
package com.pixelmonmod.pixelmon.battles.attacks;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import com.pixelmonmod.pixelmon.enums.EnumType;
import com.pixelmonmod.pixelmon.util.ITranslatable;

public class AttackBase implements ITranslatable {
    private static final Map<Integer, AttackBase> BY_ID = new HashMap<Integer, AttackBase>();

    /**
     * This stub defines just these ten moves, so the id lookup finds only them, whereas Pixelmon
     * has its full move list.
     */
    public static final AttackBase TACKLE = new AttackBase(1, "Tackle", EnumType.Normal, 40, 100, 35);
    public static final AttackBase QUICK_ATTACK = new AttackBase(2, "Quick Attack", EnumType.Normal, 40, 100, 30);
    public static final AttackBase THUNDERBOLT = new AttackBase(3, "Thunderbolt", EnumType.Electric, 90, 100, 15);
    public static final AttackBase THUNDER_PUNCH = new AttackBase(4, "Thunder Punch", EnumType.Electric, 75, 100, 15);
    public static final AttackBase FLAMETHROWER = new AttackBase(5, "Flamethrower", EnumType.Fire, 90, 100, 15);
    public static final AttackBase SURF = new AttackBase(6, "Surf", EnumType.Water, 90, 100, 15);
    public static final AttackBase PSYCHIC = new AttackBase(7, "Psychic", EnumType.Psychic, 90, 100, 10);
    public static final AttackBase EARTHQUAKE = new AttackBase(8, "Earthquake", EnumType.Ground, 100, 100, 10);
    public static final AttackBase DRAGON_CLAW = new AttackBase(9, "Dragon Claw", EnumType.Dragon, 80, 100, 15);
    public static final AttackBase SWORDS_DANCE = new AttackBase(10, "Swords Dance", EnumType.Normal, 0, 0, 20);

    private final int attackId;
    private final String attackName;
    private final EnumType attackType;
    private final int basePower;
    private final int accuracy;
    private final int ppBase;

    public AttackBase(int attackId, String attackName, EnumType attackType, int basePower, int accuracy, int ppBase) {
        this.attackId = attackId;
        this.attackName = attackName;
        this.attackType = attackType;
        this.basePower = basePower;
        this.accuracy = accuracy;
        this.ppBase = ppBase;
        BY_ID.put(attackId, this);
    }

    /** The move with this id, if there is one. */
    public static Optional<AttackBase> getAttackBase(int attackId) {
        return Optional.ofNullable(BY_ID.get(attackId));
    }

    public int getAttackId() {
        return attackId;
    }

    public String getAttackName() {
        return attackName;
    }

    public EnumType getAttackType() {
        return attackType;
    }

    public int getBasePower() {
        return basePower;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public int getPPBase() {
        return ppBase;
    }

    /** Maximum PP after three PP Ups. */
    public int getPPMax() {
        return ppBase * 8 / 5;
    }

    /** No translation table here: the localized name is the move name. */
    @Override
    public String getLocalizedName() {
        return attackName;
    }

    @Override
    public String toString() {
        return attackName;
    }
}
