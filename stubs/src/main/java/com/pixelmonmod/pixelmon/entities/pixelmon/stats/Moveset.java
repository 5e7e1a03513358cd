// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): the four move slots of a pokemon.
package com.pixelmonmod.pixelmon.entities.pixelmon.stats;

import com.pixelmonmod.pixelmon.battles.attacks.Attack;

public class Moveset {
    public final Attack[] attacks = new Attack[4];

    /** Puts the attack into the first empty slot; false when all four are taken. */
    public boolean add(Attack attack) {
        for (int i = 0; i < attacks.length; i++) {
            if (attacks[i] == null) {
                attacks[i] = attack;
                return true;
            }
        }
        return false;
    }
}
