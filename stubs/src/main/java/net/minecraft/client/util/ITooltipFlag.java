// Stand-in for Minecraft 1.12.2: tooltip flag.
package net.minecraft.client.util;

public interface ITooltipFlag {
    enum TooltipFlags implements ITooltipFlag {
        NORMAL,
        ADVANCED
    }
}
