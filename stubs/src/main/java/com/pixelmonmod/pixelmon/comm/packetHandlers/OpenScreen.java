// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): tells a client to open a Pixelmon screen (nothing is sent; the screen is kept by player).
package com.pixelmonmod.pixelmon.comm.packetHandlers;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.pixelmonmod.pixelmon.enums.EnumGuiScreen;

import net.minecraft.entity.player.EntityPlayerMP;

public class OpenScreen {
    /** The screen each player's client was last told to open. */
    public static final Map<UUID, EnumGuiScreen> opened = new ConcurrentHashMap<UUID, EnumGuiScreen>();

    public static void open(EntityPlayerMP player, EnumGuiScreen screen, int... data) {
        opened.put(player.func_110124_au(), screen);
    }
}
