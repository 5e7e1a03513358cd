/*
 * Records each tournament participant's Pixelmon party as a snapshot and later checks whether the
 * live party still matches it. Snapshots live in one map on the shared singleton, keyed by the
 * lower-cased func_70005_c_ value. setComparedPlayers stores the two names a battle must involve,
 * plus an optional reporting player. When PixelmonBattleListener sees a one-on-one player battle
 * between those two names, it builds fresh snapshots and logs both teams. It then calls
 * comparePlayerTeam for each side, which uses PlayerSnapshot.equals and diff to report changes to
 * the notifier, to nearby players and to the log.
 */
package com.dravinix.pixelmon_workshops.util.handler;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.BattleStartedEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.battles.controller.participants.PlayerParticipant;
import com.pixelmonmod.pixelmon.entities.pixelmon.abilities.AbilityBase;
import com.pixelmonmod.pixelmon.enums.EnumMegaItem;
import com.pixelmonmod.pixelmon.enums.EnumNature;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.storage.PlayerPartyStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.apache.logging.log4j.Level;

import unnamed.LogMessage;
import unnamed.WorkshopNetwork;

public class TournamentManager {
    /**
     * Single shared instance; the battle listener reads its map and name fields directly.
     */
    public static TournamentManager instance = new TournamentManager();

    /**
     * Keys are the lower-cased func_70005_c_ value, so lookups ignore case, and snapshotting a
     * player again replaces the earlier entry.
     */
    private final Map<String, PlayerSnapshot> participants = new HashMap<>();
    /**
     * Built once and reused for every notification, so the text is fixed at class load.
     */
    private static final TextComponentString SNAPSHOT_MESSAGE = new TextComponentString(red("[Tournament] ") + aqua("Received Snapshot message. See logs for more info"));

    private TournamentManager() {
    }

    /**
     * Snapshots every given player, overwriting any earlier snapshot for the same lower-cased
     * name. The notifier hears nothing unless notifyWithDetails is true; it then gets every stored
     * snapshot, not only the ones just taken.
     */
    public void snapshotPlayers(List<EntityPlayerMP> players, ICommandSender notifier, boolean notifyWithDetails) {
        for (EntityPlayerMP player : players) {
            participants.put(player.func_70005_c_().toLowerCase(), PlayerSnapshot.from(player));
        }
        if (notifyWithDetails) {
            printAllSnapshots(notifier);
            notifier.func_145747_a(SNAPSHOT_MESSAGE);
        }
    }

    /**
     * Sends the stored snapshot before and after replacing it, so the notifier sees old and new
     * side by side. On a first snapshot, the first call reports that no snapshot was found.
     */
    public void snapshotPlayer(EntityPlayerMP player, ICommandSender notifier) {
        showPlayerSnapshot(notifier, player);
        participants.put(player.func_70005_c_().toLowerCase(), PlayerSnapshot.from(player));
        showPlayerSnapshot(notifier, player);
        notifier.func_145747_a(SNAPSHOT_MESSAGE);
    }

    /**
     * Only the map entry is dropped; the notifier is not messaged, and the stored compared names
     * are left unchanged.
     */
    public void removePlayer(EntityPlayerMP player, ICommandSender notifier) {
        participants.remove(player.func_70005_c_().toLowerCase());
    }

    public void clearSnapshots() {
        participants.clear();
    }

    /**
     * These three fields are set by setComparedPlayers and read by PixelmonBattleListener. The
     * empty-string defaults pass the listener's null check but match only a participant whose name
     * is empty.
     */
    public String player1Name = "";
    public String player2Name = "";
    /**
     * Stays null when the notifier was not a player, and the listener then passes a null notifier
     * to comparePlayerTeam, which routes its text to the log.
     */
    public String senderName = null;

    /**
     * Both players must already have snapshots; if either lacks one, the notifier is told and the
     * previously stored names stay in force. The names are stored in their original case because
     * the listener compares them with equals, not ignoring case.
     */
    public void setComparedPlayers(EntityPlayerMP player1, EntityPlayerMP player2, ICommandSender notifier) {
        if (!participants.containsKey(player1.func_70005_c_().toLowerCase())) {
            notifier.func_145747_a(new TextComponentString(String.format("Player %s isn't tournament participant!", player1.func_70005_c_())));
            return;
        }
        if (!participants.containsKey(player2.func_70005_c_().toLowerCase())) {
            notifier.func_145747_a(new TextComponentString(String.format("Player %s isn't tournament participant!", player2.func_70005_c_())));
            return;
        }
        player1Name = player1.func_70005_c_();
        player2Name = player2.func_70005_c_();
        senderName = notifier instanceof EntityPlayerMP ? notifier.func_70005_c_() : null;
    }

    /**
     * Both lower-cased names must be map keys; one missing player makes the result false.
     */
    public boolean arePlayersParticipating(EntityPlayerMP player1, EntityPlayerMP player2) {
        return participants.containsKey(player1.func_70005_c_().toLowerCase()) && participants.containsKey(player2.func_70005_c_().toLowerCase());
    }

    /**
     * notifier may be null, as when called from the battle listener; sendMessage then logs instead
     * of sending. The team is only reported when the fresh snapshot is not equal to the stored
     * one, so an unchanged party produces no output at all.
     */
    public void comparePlayerTeam(ICommandSender notifier, EntityPlayerMP player) {
        PlayerSnapshot oldData = participants.getOrDefault(player.func_70005_c_().toLowerCase(), null);
        if (oldData == null) {
            if (notifier != null) {
                notifier.func_145747_a(new TextComponentString(String.format("Player %s isn't tournament participant!", player.func_70005_c_())));
            }
            return;
        }
        PlayerSnapshot newData = PlayerSnapshot.from(player);
        if (!oldData.equals(newData)) {
            sendMessage(notifier, String.format("Pokemon teams differs for %s!", player.func_70005_c_()));
            sendMessage(notifier, "Snapshotted team:");
            printSnapshot(notifier, oldData);
            sendMessage(notifier, "Current team:");
            printSnapshot(notifier, newData);

            // Nearby players are taken from the player's world, so anyone elsewhere is not told
            // about the mismatch.
            BlockPos pos = player.func_180425_c();
            // Living players within 50 blocks of the player
            List<EntityPlayerMP> nearbyPlayers = player.func_130014_f_()
                    .func_175661_b(EntityPlayerMP.class, living -> living.func_70089_S() && living.func_174818_b(pos) < 2500D);

            nearbyPlayers.forEach(nearbyPlayer -> {
                nearbyPlayer.func_145747_a(new TextComponentTranslation("chatmsg.tournament.diffteam", player.func_70005_c_()));
            });
            // The diff is computed once and reused for the notifier, the nearby players and the
            // log, so all three get the same lines.
            List<String> changes = oldData.diff(newData);
            // The notifier gets the header message and diff lines only when it is not a player, or
            // is a player for whom func_184812_l_ is false. A notifier for whom it is true is
            // reached only through the nearby-player loop below, and only if it is near.
            if (notifier != null && (!(notifier instanceof EntityPlayerMP) || !((EntityPlayerMP) notifier).func_184812_l_())) {
                notifier.func_145747_a(SNAPSHOT_MESSAGE);
                for (String diff : changes) {
                    notifier.func_145747_a(new TextComponentString(diff));
                }
            }
            // Nearby players for whom func_184812_l_ is true get the diff lines, and the header
            // message too if they are the notifier. Players matching both checks can therefore get
            // the header once here but never twice.
            nearbyPlayers.stream().filter(EntityPlayerMP::func_184812_l_).forEach(nearbyPlayer -> {
                if (notifier instanceof EntityPlayerMP && ((EntityPlayerMP) notifier).func_110124_au().equals(nearbyPlayer.func_110124_au())) {
                    nearbyPlayer.func_145747_a(SNAPSHOT_MESSAGE);
                }

                for (String diff : changes) {
                    nearbyPlayer.func_145747_a(new TextComponentString(diff));
                }

            });
            // The warning and each diff line always go to the log, whoever else was told.
            unnamed.PixelmonWorkshops.logger.warn(String.format("§cИгрок §a%s§c вступил в турнирный бой с другой командой!", player.func_70005_c_()));
            for (String diff : changes) {
                unnamed.PixelmonWorkshops.logger.warn(diff);
            }
        }
    }


    /**
     * Lists a snapshot built from the player's current party, not the stored one. When the player
     * has no stored snapshot, only a sender that is an EntityPlayer with func_184812_l_ false is
     * refused. Any other sender still sees the live party.
     */
    public void showSnapshot(ICommandSender sender, EntityPlayerMP player) {
        if (!participants.containsKey(player.func_70005_c_().toLowerCase())) {
            if (sender instanceof EntityPlayer && !((EntityPlayer) sender).func_184812_l_()) {
                sender.func_145747_a(new TextComponentString("Player isn't tournament participant!"));
                return;
            }
        }
        for (String line : PlayerSnapshot.from(player).describe()) {
            sender.func_145747_a(new TextComponentString(line));
        }
    }

    /**
     * Iterates the HashMap's values, so players come out in no set order.
     */
    private void printAllSnapshots(ICommandSender sender) {
        sendMessage(sender, "Pokemon snapshots for all players:");
        for (PlayerSnapshot playerSnapshot : participants.values()) {
            sendMessage(sender, playerSnapshot.header());
            for (PokemonSnapshot pokemonSnapshot : playerSnapshot.team) {
                sendMessage(sender, "\n\tPlayer: " + playerSnapshot.playerName + pokemonSnapshot.toString());
            }
        }
    }

    /**
     * Prints the header, then each Pokémon's toString, prefixed with the player name, as separate
     * messages.
     */
    private void printSnapshot(ICommandSender sender, PlayerSnapshot snapshot) {
        sendMessage(sender, String.format("Pokemon snapshots for %s:", snapshot.playerName));
        sendMessage(sender, snapshot.header());
        for (PokemonSnapshot pokemonSnapshot : snapshot.team) {
            sendMessage(sender, "\n\tPlayer: " + snapshot.playerName + pokemonSnapshot.toString());
        }
    }

    /**
     * Shows the stored snapshot, not the live party; a missing entry is reported and nothing else
     * is sent.
     */
    private void showPlayerSnapshot(ICommandSender sender, EntityPlayerMP player) {
        PlayerSnapshot snapshot = participants.get(player.func_70005_c_().toLowerCase());
        if (snapshot == null) {
            sendMessage(sender, String.format("Player snapshot not found for %s!", player.func_70005_c_()));
            return;
        }
        printSnapshot(sender, snapshot);
    }

    /**
     * A player sender gets the text as a LogMessage packet over WorkshopNetwork. Any other sender,
     * including null, makes the text go to the mod logger at INFO, because null fails the
     * instanceof check.
     */
    private void sendMessage(ICommandSender sender, String message) {
        if (sender instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) sender;
            WorkshopNetwork.NETWORK.sendTo(new LogMessage(message), player);
        } else {
            unnamed.PixelmonWorkshops.logger.log(Level.INFO, message);
        }
    }

    public static String aqua(Object o) {
        return colorize("§b", o);
    }

    public static String yellow(Object o) {
        return colorize("§e", o);
    }

    public static String gold(Object o) {
        return colorize("§6", o);
    }

    public static String red(Object o) {
        return colorize("§c", o);
    }

    /**
     * A null color means no prefix at all. ItemStacks are rendered through describeItem and null
     * becomes the word "null", so colorize("§b", null) gives "§bnull". Other objects use their
     * toString.
     */
    public static String colorize(String color, Object o) {
        if (color == null) {
            if (o == null) {
                return "null";
            }
            if (o instanceof ItemStack) {
                return describeItem((ItemStack) o);
            }
            return String.valueOf(o);
        }
        if (o instanceof ItemStack) {
            return color + describeItem((ItemStack) o);
        }
        if (o == null) {
            return color + "null";
        }
        return color + o;
    }

    /**
     * Empty stacks read "null". Otherwise the registry name's two parts are joined inside angle
     * brackets, and func_77960_j is appended only when it is non-zero, so a value of 3 gives
     * "<a:b:3>" while 0 gives "<a:b>".
     */
    private static String describeItem(ItemStack item) {
        if (item == null || item.func_190926_b()) {
            return "null";
        }
        ResourceLocation key = item.func_77973_b().getRegistryName();
        if (item.func_77960_j() == 0) {
            return String.format("<%s:%s>", key.func_110624_b(), key.func_110623_a());
        }
        return String.format("<%s:%s:%d>", key.func_110624_b(), key.func_110623_a(), item.func_77960_j());
    }

    /**
     * Must be registered on an event bus to receive battle events; LOWEST priority makes it handle
     * each event after handlers of higher priority.
     */
    public static class PixelmonBattleListener {
        public static final PixelmonBattleListener INSTANCE = new PixelmonBattleListener();

        private PixelmonBattleListener() {
        }

        @SubscribeEvent(priority = EventPriority.LOWEST)
        public void onBattleStarted(BattleStartedEvent event) {
            // Only battles with exactly one participant per side, both of them players, go on;
            // team battles and battles against non-player participants are ignored.
            if (event.participant1.length != 1 || !(event.participant1[0] instanceof PlayerParticipant))
                return;
            if (event.participant2.length != 1 || !(event.participant2[0] instanceof PlayerParticipant))
                return;
            PlayerParticipant player1 = (PlayerParticipant) event.participant1[0];
            PlayerParticipant player2 = (PlayerParticipant) event.participant2[0];

            if (instance.player1Name == null || instance.player2Name == null)
                return;
            // Each side's name must equal one of the two stored names, so the stored pair matches
            // in either order. A battle where both sides carry the same stored name would also
            // pass.
            if (!(instance.player1Name.equals(player1.getEntity().func_70005_c_()) ||
                    instance.player2Name.equals(player1.getEntity().func_70005_c_())))
                return;
            if (!(instance.player1Name.equals(player2.getEntity().func_70005_c_()) ||
                    instance.player2Name.equals(player2.getEntity().func_70005_c_())))
                return;
            // The reporting player is looked up by name in player1's world each time; if no one
            // has that name there, the lookup result is used as it comes, and with a null sender
            // the reports go to the log.
            EntityPlayerMP sender = null;
            if (instance.senderName != null) {
                sender = (EntityPlayerMP) player1.getEntity().func_130014_f_().func_72924_a(instance.senderName);
            }
            // Fresh snapshots are taken here only for the log summary; comparePlayerTeam takes its
            // own fresh snapshots again.
            PlayerSnapshot snapshot1 = PlayerSnapshot.from((EntityPlayerMP) player1.getEntity());
            PlayerSnapshot snapshot2 = PlayerSnapshot.from((EntityPlayerMP) player2.getEntity());
            // One info entry lists both players' species names, team sizes and mega items, joined
            // into one multi-line string.
            unnamed.PixelmonWorkshops.logger.info(
                    String.format("§d[Pixelmon Workshops]§e Игроки %s и %s начали свой бой\n", snapshot1.playerName, snapshot2.playerName) +
                            String.format("§eПокемоны игрока §b%s§e (%d): [§b%s]§e, мега-предмет: %s\n",
                                    snapshot1.playerName, snapshot1.team.size(), snapshot1.team.stream().map(e -> e.species.name).collect(Collectors.joining(", ")), snapshot1.megaItem) +
                            String.format("§eПокемоны игрока §b%s§e (%d): [§b%s]§e, мега-предмет: %s",
                                    snapshot2.playerName, snapshot2.team.size(), snapshot2.team.stream().map(e -> e.species.name).collect(Collectors.joining(", ")), snapshot2.megaItem)
            );
            instance.comparePlayerTeam(sender, (EntityPlayerMP) player1.getEntity());
            instance.comparePlayerTeam(sender, (EntityPlayerMP) player2.getEntity());
        }
    }

    /**
     * Holds one player's name, UUID, mega item and party at the moment of capture. Equality covers
     * the name, the UUID, the mega item and the team, with team order ignored.
     */
    public static class PlayerSnapshot {
        public final String playerName;
        public final UUID uuid;
        public final EnumMegaItem megaItem;
        public final List<PokemonSnapshot> team;

        public PlayerSnapshot(String playerName, UUID uuid, EnumMegaItem megaItem, List<PokemonSnapshot> team) {
            this.playerName = playerName;
            this.uuid = uuid;
            this.megaItem = megaItem;
            this.team = team;
        }

        /**
         * Reads party slots 0 to 5 and skips empty ones, so the team list holds 0 to 6 entries
         * with the slot positions lost. Comparisons therefore match Pokémon by UUID rather than by
         * slot.
         */
        public static PlayerSnapshot from(EntityPlayerMP player) {
            PlayerPartyStorage partyStorage = Pixelmon.storageManager.getParty(player);
            List<PokemonSnapshot> teamSnapshots = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                Pokemon pokemon = partyStorage.get(i);
                if (pokemon != null) {
                    teamSnapshots.add(PokemonSnapshot.from(pokemon));
                }
            }
            return new PlayerSnapshot(player.func_70005_c_(), player.func_110124_au(), partyStorage.getMegaItem(), teamSnapshots);
        }

        /**
         * Each field starts on its own line with a leading newline; printSnapshot sends it before
         * the per-Pokémon lines.
         */
        public String header() {
            return "\nPlayer: " + playerName +
                    "\n\tUUID: " + uuid +
                    "\n\tMegaItem: " + megaItem +
                    "\n\tTeam:";
        }

        /**
         * Returns display lines from this (old) snapshot to another (new) one. Names are compared
         * ignoring case; when they differ, one error line is the whole result. Each old Pokémon is
         * paired with the new one that has the same UUID, and that partner is removed from a copy
         * of the new team. What is left in the copy afterwards counts as added, and unpaired old
         * entries count as removed. Example: old {x, y} and new {y, z} give a change line for y if
         * it differs, z under added and x under removed.
         */
        public List<String> diff(PlayerSnapshot another) {
            List<String> result = new ArrayList<>();
            if (!playerName.equalsIgnoreCase(another.playerName)) {
                result.add(red("Can't compare different players!"));
                return result;
            }

            StringBuilder miniResult = new StringBuilder();
            miniResult.append(gold("Player: ")).append(yellow(playerName));
            if (megaItem != another.megaItem) {
                miniResult.append("\n  ").append(aqua("Mega Item: ")).append(yellow(megaItem)).append(" -> ").append(red(another.megaItem));
            }
            miniResult.append("\n  ").append(aqua("Team: "));
            result.add(miniResult.toString());
            List<PokemonSnapshot> removed = new ArrayList<>();
            // A copy is needed because matched entries are removed from it, and another.team must
            // stay intact.
            List<PokemonSnapshot> anotherCopyTeam = new ArrayList<>(another.team);
            for (PokemonSnapshot oldSnapshot : this.team) {
                PokemonSnapshot newSnapshot = null;
                for (int i = 0; i < anotherCopyTeam.size(); i++) {
                    if (anotherCopyTeam.get(i).uuid.equals(oldSnapshot.uuid)) {
                        newSnapshot = anotherCopyTeam.get(i);
                        anotherCopyTeam.remove(i);
                        break;
                    }
                }
                if (newSnapshot == null) {
                    removed.add(oldSnapshot);
                    continue;
                }
                // Unchanged pairs add nothing, so an identical team yields only the header line.
                if (oldSnapshot.equals(newSnapshot))
                    continue;
                result.add(oldSnapshot.describeChanges(newSnapshot));
            }
            if (!anotherCopyTeam.isEmpty()) {
                result.add("\n  " + gold("Added pokemons:"));
            }
            for (PokemonSnapshot added : anotherCopyTeam) {
                result.add(added.describe());
            }
            if (!removed.isEmpty()) {
                result.add("\n  " + red("Removed pokemons:"));
            }
            for (PokemonSnapshot removedSnapshot : removed) {
                result.add(removedSnapshot.describe());
            }
            return result;
        }

        /**
         * Unlike diff, every Pokémon is listed in full, and the mega item is always shown.
         */
        public List<String> describe() {
            List<String> result = new ArrayList<>();

            StringBuilder miniResult = new StringBuilder();
            miniResult.append(gold("Player: ")).append(yellow(playerName));
            miniResult.append("\n  ").append(aqua("Mega Item: ")).append(yellow(megaItem));
            result.add(miniResult.toString());

            for (PokemonSnapshot snapshot : team) {
                result.add(snapshot.describe());
            }
            return result;
        }

        /**
         * Pairs Pokémon by UUID the same way diff does, so order does not matter. An old Pokémon
         * with no partner leaves newSnapshot null, and equals(null) is false, which ends the
         * check. Leftover new Pokémon also make it false.
         */
        public boolean teamMatches(PlayerSnapshot another) {
            List<PokemonSnapshot> anotherCopyTeam = new ArrayList<>(another.team);
            for (PokemonSnapshot oldSnapshot : this.team) {
                PokemonSnapshot newSnapshot = null;
                for (int i = 0; i < anotherCopyTeam.size(); i++) {
                    if (anotherCopyTeam.get(i).uuid.equals(oldSnapshot.uuid)) {
                        newSnapshot = anotherCopyTeam.get(i);
                        anotherCopyTeam.remove(i);
                        break;
                    }
                }
                if (!oldSnapshot.equals(newSnapshot))
                    return false;
            }
            return anotherCopyTeam.isEmpty();
        }

        /**
         * Name and UUID are compared exactly, so case matters here although the map and diff
         * ignore it. The mega item is compared by identity, which works because it is an enum.
         */
        @Override
        public boolean equals(Object another) {
            if (!(another instanceof PlayerSnapshot)) {
                return false;
            }
            PlayerSnapshot anotherSnapshot = (PlayerSnapshot) another;
            if (!Objects.equals(anotherSnapshot.playerName, playerName)) {
                return false;
            }
            if (!Objects.equals(anotherSnapshot.uuid, uuid)) {
                return false;
            }

            if (anotherSnapshot.megaItem != megaItem) {
                return false;
            }
            return teamMatches(anotherSnapshot);
        }
    }

    /**
     * Captures one Pokémon's identity, species, nature, level, Dynamax level, held item, ability
     * and four move slots. The moves are copied into a fresh array at construction.
     */
    public static class PokemonSnapshot {
        public final UUID uuid;
        public final EnumSpecies species;
        public final EnumNature nature;
        public final Attack[] attacks;
        public final int level;
        public final int dMaxLevel;
        public final ItemStack heldItem;
        public final AbilityBase ability;

        public PokemonSnapshot(UUID uuid, EnumSpecies species, EnumNature nature, Attack[] moveset, int level, int dMaxLevel, ItemStack heldItem, AbilityBase ability) {
            this.uuid = uuid;
            this.species = species;
            this.nature = nature;
            // Always four slots; moveset must have at least four entries or the copy throws
            // ArrayIndexOutOfBoundsException, and missing moves stay as null slots.
            this.attacks = new Attack[4];
            for (int i = 0; i < 4; i++) {
                attacks[i] = moveset[i];
            }
            this.level = level;
            this.dMaxLevel = dMaxLevel;
            // heldItem must be non-null, because func_77946_l is called on it directly.
            this.heldItem = heldItem.func_77946_l();
            this.ability = ability;
        }

        /**
         * Reads every field straight from the Pokemon; the level is stored but equals does not
         * compare it, while describeChanges does report it.
         */
        public static PokemonSnapshot from(Pokemon pokemon) {
            return new PokemonSnapshot(pokemon.getUUID(), pokemon.getSpecies(), pokemon.getNature(), pokemon.getMoveset().attacks
                    , pokemon.getLevel(), pokemon.getDynamaxLevel(), pokemon.getHeldItem(), pokemon.getAbility());
        }

        @Override
        public boolean equals(Object another) {
            if (!(another instanceof PokemonSnapshot)) {
                return false;
            }
            PokemonSnapshot anotherSnapshot = (PokemonSnapshot) another;
            if (!Objects.equals(anotherSnapshot.uuid, uuid)) {
                return false;
            }
            if (anotherSnapshot.species != species) {
                return false;
            }
            if (anotherSnapshot.nature != nature) {
                return false;
            }
            if (anotherSnapshot.dMaxLevel != dMaxLevel) {
                return false;
            }
            // Two empty stacks count as equal. Otherwise the stacks must pass
            // ItemStack.func_179545_c, so an empty stack against a non-empty one fails that test.
            if (!(heldItem.func_190926_b() && anotherSnapshot.heldItem.func_190926_b()) && !ItemStack.func_179545_c(anotherSnapshot.heldItem, heldItem)) {
                return false;
            }
            // Calls equals on the other snapshot's ability, so that ability must be non-null.
            if (!anotherSnapshot.ability.equals(ability)) {
                return false;
            }
            if (anotherSnapshot.attacks.length != attacks.length) {
                return false;
            }
            for (int i = 0; i < attacks.length; i++) {
                // Moves are compared with equals, as describeChanges does, so a reloaded party's
                // new Attack objects for the same moves are no change.
                if (!Objects.equals(anotherSnapshot.attacks[i], attacks[i])) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public String toString() {
            // Plain multi-line text with no color codes, used by printSnapshot; the held item goes
            // through colorize with a null color so that stacks render as registry names.
            StringBuilder builder = new StringBuilder();
            builder.append("\n")
                    .append("\tPokemon: ").append(species).append("\n")
                    .append("\t\tUUID: ").append(uuid).append("\n")
                    .append("\t\tNature: ").append(nature).append("\n")
                    .append("\t\tLevel: ").append(level).append("\n")
                    .append("\t\tDMax Level: ").append(dMaxLevel).append("\n")
                    .append("\t\tHeldItem: ").append(colorize(null, heldItem)).append("\n")
                    .append("\t\tAbility: ").append(ability).append("\n")
                    .append("\t\tAttacks:");
            for (Attack attack : attacks) {
                builder.append("\n\t\t\t- ").append(attack);
            }
            return builder.toString();
        }

        /**
         * Lists only the fields that differ, the level included. Move slots are shown pairwise
         * whenever the two movesets differ, and unchanged slots are included. Example: old [A, B,
         * null, null] against new [A, C, null, null] prints "A -> A" and "B -> C", while the two
         * empty pairs are skipped.
         */
        public String describeChanges(PokemonSnapshot newSnapshot) {
            StringBuilder builder = new StringBuilder();
            builder.append(gold("  Pokemon: ")).append(yellow(species));
            if (!nature.equals(newSnapshot.nature)) {
                builder.append("\n    ").append(aqua("Nature: ")).append(yellow(nature)).append(aqua(" -> ")).append(red(newSnapshot.nature));
            }
            if (level != newSnapshot.level) {
                builder.append("\n    ").append(aqua("Level: ")).append(yellow(level)).append(aqua(" -> ")).append(red(newSnapshot.level));
            }
            if (dMaxLevel != newSnapshot.dMaxLevel) {
                builder.append("\n    ").append(aqua("DMax Level: ")).append(yellow(dMaxLevel)).append(aqua(" -> ")).append(red(newSnapshot.dMaxLevel));
            }
            if (!(heldItem.func_190926_b() && newSnapshot.heldItem.func_190926_b()) && !ItemStack.func_179545_c(newSnapshot.heldItem, heldItem)) {
                builder.append("\n    ").append(aqua("Held item: ")).append(yellow(heldItem)).append(aqua(" -> ")).append(red(newSnapshot.heldItem));
            }
            if (!ability.equals(newSnapshot.ability)) {
                builder.append("\n    ").append(aqua("Ability: ")).append(yellow(ability.getName())).append(aqua(" -> ")).append(red(newSnapshot.ability.getName()));
            }
            // Pad both movesets with empty slots before comparing
            List<Attack> list1 = new ArrayList<>(Arrays.asList(attacks));
            // Four nulls are appended so that list1.get(i) for i below 4 never goes out of bounds,
            // even for a shorter array. Both lists get the same padding, so it does not affect the
            // equals result.
            list1.addAll(Arrays.asList(null, null, null, null));
            List<Attack> list2 = new ArrayList<>(Arrays.asList(newSnapshot.attacks));
            list2.addAll(Arrays.asList(null, null, null, null));
            if (!list1.equals(list2)) {
                builder.append("\n    ").append(aqua("Attacks: "));
                for (int i = 0; i < 4; i++) {
                    Attack attack1 = list1.get(i);
                    Attack attack2 = list2.get(i);
                    if (attack1 == null && attack2 == null) {
                        continue;
                    }

                    builder.append("\n    ").append(aqua("  - ")).append(yellow(attack1)).append(aqua(" -> ")).append(red(attack2));
                }
            }

            return builder.toString();
        }

        /**
         * Every field is always shown. Empty move slots are skipped, so a Pokémon with two moves
         * lists two attack lines.
         */
        public String describe() {
            StringBuilder builder = new StringBuilder();
            builder.append(gold("  Pokemon: ")).append(yellow(species));
            builder.append("\n    ").append(aqua("Nature: ")).append(yellow(nature));
            builder.append("\n    ").append(aqua("Level: ")).append(yellow(level));
            builder.append("\n    ").append(aqua("DMax Level: ")).append(yellow(dMaxLevel));
            builder.append("\n    ").append(aqua("Held item: ")).append(yellow(heldItem));
            builder.append("\n    ").append(aqua("Ability: ")).append(yellow(ability.getName()));
            builder.append("\n    ").append(aqua("Attacks: "));
            for (Attack attack : attacks) {
                if (attack != null) {
                    builder.append("\n    ").append(aqua("  - ")).append(yellow(attack));
                }
            }
            return builder.toString();
        }
    }
}
