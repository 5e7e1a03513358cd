// Stand-in for Minecraft Forge 1.12.2: subscriber priorities, highest first.
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
