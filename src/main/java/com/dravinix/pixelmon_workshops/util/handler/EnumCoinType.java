package com.dravinix.pixelmon_workshops.util.handler;

/**
 * All supported coin types.
 */
public enum EnumCoinType {
    /**
     * Declaration order fixes each constant's ordinal.
     */
    IRON, GOLD
}
