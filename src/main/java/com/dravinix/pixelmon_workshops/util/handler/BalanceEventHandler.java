package com.dravinix.pixelmon_workshops.util.handler;

import com.dravinix.pixelbingo.api.event.BingoWinEvent;
import com.pixelmonmod.pixelmon.api.events.EconomyEvent;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import unnamed.DataMessage;
import unnamed.Leaderboard;
import unnamed.PortablePokehealerItem;
import unnamed.WorkshopNetwork;
import unnamed.WorkshopStats;

public class BalanceEventHandler {
    public static final BalanceEventHandler INSTANCE = new BalanceEventHandler();

    @SubscribeEvent
    public void onEconomy(EconomyEvent.PostTransactionEvent event) {
        // Cancelled transactions, unchanged balances and transactions without a player are
        // ignored.
        if (event.isCancelable() && event.isCanceled()) return;
        if (event.oldBalance == event.newBalance) return;
        if (event.player == null) return;

        // The new balance is copied into the player's stat first. The leaderboard then gets the
        // value read back from it, so it shows what the stat holds.
        int balance = event.newBalance;
        //server trigger
        WorkshopStats.setStat(event.player, WorkshopStats.Stat.POKEDOLLARS, balance);
        //leaderboard
        Leaderboard.POKEDOLLARS.add(event.player.func_70005_c_(), WorkshopStats.getStat(event.player, WorkshopStats.Stat.POKEDOLLARS));
    }

    @SubscribeEvent
    public void onBingoWin(BingoWinEvent event) {
        // Each event adds exactly one win for the player.
        if (event.playerMP == null) return;

        //server trigger
        WorkshopStats.incrementStat(event.playerMP, WorkshopStats.Stat.PIXELBINGO);

        //leaderboard
        Leaderboard.PIXELBINGO.add(event.playerMP.func_70005_c_(), WorkshopStats.getStat(event.playerMP, WorkshopStats.Stat.PIXELBINGO));
    }

    /**
     * Lowest priority runs this after other handlers of the join event. It sends the player's
     * pokehealer cooldown, stamped with the current time in milliseconds.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onEntityJoin(EntityJoinWorldEvent event) {
        Entity entity = event.getEntity();
        if (!(entity instanceof EntityPlayerMP)) return;
        EntityPlayerMP entityPlayerMP = (EntityPlayerMP) entity;

        //Sync
        WorkshopNetwork.NETWORK.sendTo(new DataMessage(entityPlayerMP.func_70005_c_(), PortablePokehealerItem.CooldownTracker.getCooldownStart(entityPlayerMP), System.currentTimeMillis()), entityPlayerMP);
    }
}
