// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): economy events.
package com.pixelmonmod.pixelmon.api.events;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.Event;

public abstract class EconomyEvent extends Event {
    /** Posted after a player's balance changed. */
    public static class PostTransactionEvent extends EconomyEvent {
        public final EntityPlayerMP player;
        public final int oldBalance;
        public final int newBalance;

        public PostTransactionEvent(EntityPlayerMP player, int oldBalance, int newBalance) {
            this.player = player;
            this.oldBalance = oldBalance;
            this.newBalance = newBalance;
        }
    }
}
