// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): ways a species may learn a move.
package com.pixelmonmod.pixelmon.entities.pixelmon.stats;

public enum BaseStatsLearnType {
    ALL_TM_MOVES, ALL_TR_MOVES, TUTOR_MOVES, TRANSFER_MOVES
}
