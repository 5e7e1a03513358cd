// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): the move tutor's move lists.
package com.pixelmonmod.pixelmon.entities.npcs;

import java.util.ArrayList;

import com.pixelmonmod.pixelmon.battles.attacks.AttackBase;

public class NPCTutor {
    public static final ArrayList<AttackBase> allTutorMoves = new ArrayList<AttackBase>();
    public static final ArrayList<AttackBase> allTransferMoves = new ArrayList<AttackBase>();
}
