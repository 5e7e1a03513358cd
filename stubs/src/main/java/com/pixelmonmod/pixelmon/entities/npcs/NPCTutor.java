// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): the move tutor's move lists (of the stand-in's moves).
package com.pixelmonmod.pixelmon.entities.npcs;

import java.util.ArrayList;
import java.util.Arrays;

import com.pixelmonmod.pixelmon.battles.attacks.AttackBase;

public class NPCTutor {
    public static final ArrayList<AttackBase> allTutorMoves = new ArrayList<AttackBase>(Arrays.asList(AttackBase.THUNDER_PUNCH, AttackBase.DRAGON_CLAW, AttackBase.EARTHQUAKE, AttackBase.SWORDS_DANCE));
    public static final ArrayList<AttackBase> allTransferMoves = new ArrayList<AttackBase>(Arrays.asList(AttackBase.SURF));
}
