// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): tells a client to open a Pixelmon screen (shell: nothing is sent).
package com.pixelmonmod.pixelmon.comm.packetHandlers;

import com.pixelmonmod.pixelmon.enums.EnumGuiScreen;

import net.minecraft.entity.player.EntityPlayerMP;

public class OpenScreen {
    public static void open(EntityPlayerMP player, EnumGuiScreen screen, int... data) {
    }
}
