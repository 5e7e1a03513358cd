// Stand-in for the PixelBingo mod (Minecraft 1.12.2): posted when a player wins a bingo card.
package com.dravinix.pixelbingo.api.event;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BingoWinEvent extends Event {
    public final EntityPlayerMP playerMP;

    public BingoWinEvent(EntityPlayerMP playerMP) {
        this.playerMP = playerMP;
    }
}
