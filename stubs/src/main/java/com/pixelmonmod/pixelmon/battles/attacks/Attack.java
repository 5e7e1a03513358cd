// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): a move slot of a pokemon (move + current PP).
package com.pixelmonmod.pixelmon.battles.attacks;

public class Attack {
    private final AttackBase move;
    public int pp;

    public Attack(AttackBase move) {
        this.move = move;
        this.pp = move.getPPBase();
    }

    public AttackBase getMove() {
        return move;
    }

    /** The same move, whatever PP is left. */
    @Override
    public boolean equals(Object other) {
        return other instanceof Attack && ((Attack) other).move == move;
    }

    @Override
    public String toString() {
        return move.getAttackName();
    }
}
