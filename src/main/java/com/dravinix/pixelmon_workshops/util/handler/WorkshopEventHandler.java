/*
 * Turns catches, wild wins, raid results, legendary spawns and battle starts into workshop
 * statistics, leaderboard scores, item rewards and calls to the shared LegendaryTracker. Each
 * counted event first increments its counter in WorkshopStats and then reads it back, so the
 * leaderboard receives the new total rather than a delta. Legendary species reach the tracker at
 * spawn, battle start, defeat and capture. On login the legendary-catch board entry is brought
 * back in line with the stored stat.
 */
package com.dravinix.pixelmon_workshops.util.handler;

import com.pixelmonmod.pixelmon.api.events.BattleStartedEvent;
import com.pixelmonmod.pixelmon.api.events.BeatWildPixelmonEvent;
import com.pixelmonmod.pixelmon.api.events.CaptureEvent;
import com.pixelmonmod.pixelmon.api.events.raids.RaidDropsEvent;
import com.pixelmonmod.pixelmon.api.events.spawning.SpawnEvent;
import com.pixelmonmod.pixelmon.api.world.MutableLocation;
import com.pixelmonmod.pixelmon.battles.controller.participants.PlayerParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.WildPixelmonParticipant;
import com.pixelmonmod.pixelmon.battles.raids.RaidData;
import com.pixelmonmod.pixelmon.entities.pixelmon.EntityPixelmon;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.server.FMLServerHandler;
import net.minecraftforge.items.ItemHandlerHelper;

import unnamed.RaidRewards;
import unnamed.WorkshopStats;
import unnamed.TopWrapper;
import unnamed.Leaderboard;
import unnamed.RewardRule;

public class WorkshopEventHandler {

    /**
     * The handlers are instance methods, so the event bus reaches them only through a registered
     * object; this gives one shared instance.
     */
    public static final WorkshopEventHandler INSTANCE = new WorkshopEventHandler();

    @SubscribeEvent
    public void onSpawn(SpawnEvent event) {
        // getOrCreateEntity may build the entity for the pending spawn; anything that is not an
        // EntityPixelmon is ignored.
        Entity entity = event.action.getOrCreateEntity();
        if (!(entity instanceof EntityPixelmon))
            return;

        EntityPixelmon pixelmon = (EntityPixelmon) entity;
        // Only legendary species are passed on, together with the location the spawn is placed at.
        if (!pixelmon.getSpecies().isLegendary()) return;

        MutableLocation location = event.action.spawnLocation.location;
        LegendaryTracker.getInstance().onSpawn(pixelmon, location);
    }

    @SubscribeEvent
    public void onCapture(CaptureEvent.SuccessfulCapture event) {
        if (event.getPokemon() == null) return;
        EntityPixelmon pixelmon = event.getPokemon();
        // Boss Pokémon are skipped before anything is recorded, so they count toward neither the
        // catch stat, the leaderboard nor the catch reward rule.
        if (pixelmon.isBossPokemon()) return;

        TopWrapper.recordWin(event.player, pixelmon, RewardRule.Event.CATCH);
        WorkshopStats.incrementStat(event.player, WorkshopStats.Stat.CATCH);
        // The stat was just incremented, so reading it back hands the leaderboard the new total; a
        // player at 4 catches is ranked as 5.
        Leaderboard.CATCH.add(event.player.func_70005_c_(), WorkshopStats.getStat(event.player, WorkshopStats.Stat.CATCH));

        // Every non-boss catch was counted above; legendary ones also bump a separate counter and
        // board and notify the tracker.
        if (!pixelmon.getSpecies().isLegendary()) return;

        WorkshopStats.incrementStat(event.player, WorkshopStats.Stat.CATCH_LEGENDARY);
        Leaderboard.CATCH_LEGENDARY.add(event.player.func_70005_c_(), WorkshopStats.getStat(event.player, WorkshopStats.Stat.CATCH_LEGENDARY));

        LegendaryTracker.getInstance().onCatch(pixelmon, event.player);
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.player instanceof EntityPlayerMP)) return;

        EntityPlayerMP player = (EntityPlayerMP) event.player;

        // Legendary catch count currently stored for this player, 0 if none
        int old = Leaderboard.CATCH_LEGENDARY.entries.stream()
                .filter(entry -> entry.name.equals(player.func_70005_c_()))
                .mapToInt(entry -> entry.score)
                .findFirst()
                .orElse(0);

        // The board is rewritten only when the player has at least one legendary catch and the
        // board disagrees; board 3 with stat 5 adds 5, while stat 0 or a matching value leaves it
        // untouched.
        int current = WorkshopStats.getStat(player, WorkshopStats.Stat.CATCH_LEGENDARY);
        if (current > 0 && current != old)
            Leaderboard.CATCH_LEGENDARY.add(player.func_70005_c_(), current);
    }

    @SubscribeEvent
    public void onBeatWildPixelmon(BeatWildPixelmonEvent event) {
        // Both the wild participant and the player are used below, so either one missing ends the
        // handler.
        if (event.wpp == null) return;
        if (event.player == null) return;

        WorkshopStats.incrementStat(event.player, WorkshopStats.Stat.BEAT);
        Leaderboard.BEAT.add(event.player.func_70005_c_(), WorkshopStats.getStat(event.player, WorkshopStats.Stat.BEAT));

        // The fainted Pokémon of the wild participant drives the reward rule, the species-based
        // drops and the legendary check.
        EntityPixelmon pixelmon = event.wpp.getFaintedPokemon().entity;
        TopWrapper.recordWin(event.player, pixelmon, RewardRule.Event.BEAT);

        // Each stack RaidRewards picks for this species goes to the player through
        // ItemHandlerHelper, which drops what does not fit into the inventory at the player's
        // position.
        for (ItemStack drop : RaidRewards.getRewards(pixelmon.getSpecies(), event.player.func_70681_au()))
            ItemHandlerHelper.giveItemToPlayer(event.player, drop);

        if (!pixelmon.getSpecies().isLegendary()) return;

        LegendaryTracker.getInstance().onDefeat(pixelmon, event.player);
    }

    @SubscribeEvent
    public void onRaidDrops(RaidDropsEvent event) {
        RaidData.RaidPlayer rp = event.getPlayer();
        if (rp == null || rp.player == null) return;

        // Looks up the online player whose id equals the raid participant's; if several matched,
        // the last one found is kept.
        List<EntityPlayerMP> players = FMLServerHandler.instance().getServer().func_184103_al().func_181057_v();
        EntityPlayerMP player = null;
        for (EntityPlayerMP p : players)
            if (rp.player.equals(p.func_110124_au()))
                player = p;

        // Nothing is given when the event has no drop list or no raid; the event's own drops are
        // not changed here, the rewards below come on top.
        if (event.getDrops() == null) return;
        RaidData data = event.getRaid();
        if (data == null) return;
        // The raid participant may no longer be online
        if (player == null) return;

        // Rewards here are chosen from the raid's star count rather than a species, and each stack
        // is handed out as for wild wins.
        for (ItemStack drop : RaidRewards.getRewards(data.getStars(), player.func_130014_f_().field_73012_v))
            ItemHandlerHelper.giveItemToPlayer(player, drop);
    }

    @SubscribeEvent
    public void onBattleStarted(BattleStartedEvent event) {
        // Only a battle of a single player against a single wild Pokémon qualifies; double
        // battles, trainer fights and player-versus-player battles return early.
        if (event.participant1.length != 1) return;
        if (!(event.participant1[0] instanceof PlayerParticipant)) return;
        if (event.participant2.length != 1) return;
        if (!(event.participant2[0] instanceof WildPixelmonParticipant)) return;

        EntityLivingBase playerEntity = ((PlayerParticipant) event.participant1[0]).getEntity();
        // The player side must be a server player, which is then passed to the tracker as an
        // EntityPlayer.
        if (!(playerEntity instanceof EntityPlayerMP)) return;

        EntityLiving pixelmonEntity = ((WildPixelmonParticipant) event.participant2[0]).getEntity();
        if (!(pixelmonEntity instanceof EntityPixelmon)) return;
        EntityPixelmon pixelmon = (EntityPixelmon) pixelmonEntity;
        // Only legendary wild Pokémon report an attack to LegendaryTracker.
        if (!pixelmon.getSpecies().isLegendary()) return;

        LegendaryTracker.getInstance().onAttack(pixelmon, (EntityPlayer) playerEntity);
    }
}
