package com.dravinix.pixelmon_workshops.util.handler;

import com.dravinix.pixelbingo.api.event.BingoWinEvent;
import com.pixelmonmod.pixelmon.api.events.EconomyEvent;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import unnamed.BalanceData;
import unnamed.BalanceMessage;
import unnamed.BalanceSyncs;
import unnamed.CurrencyManager;
import unnamed.ModNetwork;

public class BalanceEventHandler {
    public static final BalanceEventHandler INSTANCE = new BalanceEventHandler();

    @SubscribeEvent
    public void onEconomy(EconomyEvent.PostTransactionEvent event) {
        // Cancelled transactions, unchanged balances and transactions without a player are
        // ignored.
        if (event.isCancelable() && event.isCanceled()) return;
        if (event.oldBalance == event.newBalance) return;
        if (event.player == null) return;

        // The new balance is copied into CurrencyManager first. Clients are then sent the value
        // read back from it, so they see what CurrencyManager holds.
        int balance = event.newBalance;
        //server trigger
        CurrencyManager.setBalance(event.player, CurrencyManager.CurrencyType.POKEDOLLARS, balance);
        //client trigger
        BalanceSyncs.pokedollars.update(event.player.func_70005_c_(), CurrencyManager.getBalance(event.player, CurrencyManager.CurrencyType.POKEDOLLARS));
    }

    @SubscribeEvent
    public void onBingoWin(BingoWinEvent event) {
        // Each event adds exactly one win for the player.
        if (event.playerMP == null) return;

        //server trigger
        CurrencyManager.addWin(event.playerMP, CurrencyManager.CurrencyType.PIXELBINGO);

        //client trigger
        BalanceSyncs.pixelBingo.update(event.playerMP.func_70005_c_(), CurrencyManager.getBalance(event.playerMP, CurrencyManager.CurrencyType.PIXELBINGO));
    }

    /**
     * Lowest priority runs this after other handlers of the join event. It sends the player's full
     * balance snapshot, stamped with the current time in milliseconds.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onEntityJoin(EntityJoinWorldEvent event) {
        Entity entity = event.getEntity();
        if (!(entity instanceof EntityPlayerMP)) return;
        EntityPlayerMP entityPlayerMP = (EntityPlayerMP) entity;

        //Sync
        ModNetwork.network.sendTo(new BalanceMessage(entityPlayerMP.func_70005_c_(), BalanceData.Collector.collect(entityPlayerMP), System.currentTimeMillis()), entityPlayerMP);
    }
}
