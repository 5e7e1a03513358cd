/*
 * Server command pokesnapshot (alias psh) that manages tournament team snapshots by dispatching
 * its first argument to a subcommand. init snapshots several online players, reset, remove and see
 * each act on one player, clear drops all snapshots, and battle checks two players and may
 * announce their match. Each subcommand first passes a permission check on the node
 * "pokesnapshot.<sub>" and then calls the shared TournamentManager.instance. Argument errors go
 * through sendUsage. Tab completion offers subcommand names at the first position and player names
 * at the positions that take them.
 */
package unnamed;

import com.dravinix.pixelmon_workshops.util.handler.TournamentManager;
import com.google.common.collect.ImmutableList;
import com.pixelmonmod.pixelmon.api.command.PixelmonCommand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

public class TournamentCommand extends PixelmonCommand {
    private static final String NAME = "pokesnapshot";
    /**
     * Help text with one line per subcommand, joined with newlines and passed to the parent
     * constructor.
     */
    private static final String USAGE = "§e/" + NAME + " init [-nolog] <nicknames..>" + "§7 - snapshot player's team" + "\n" +
                                        "§e/" + NAME + " reset <nickname>" + "§7 - rewrite player's team snapshot" + "\n" +
                                        "§e/" + NAME + " remove <nickname>" + "§7 - remove player's team snapshot" + "\n" +
                                        "§e/" + NAME + " see <nickname>" + "§7 - see player's team" + "\n" +
                                        "§e/" + NAME + " clear" + "§7 - remove all snapshots" + "\n" +
                                        "§e/" + NAME + " battle <participant1> <participant2>" + "§7 - init check team snapshots for players on " +
                                        "battle start & send message to chat";
    private static final String[] ALIASES = {"psh"};

    public TournamentCommand() {
        super(NAME, USAGE, 2);
    }

    /**
     * Arrays.asList wraps the shared ALIASES array, so the returned list is fixed-size.
     */
    public java.util.List<String> func_71514_a() {
        return Arrays.asList(ALIASES);
    }

    public void execute(ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 1)
            sendUsage(sender, this.func_71518_a(sender));

        // Subcommand names are matched case-insensitively, and any unrecognised name gets the
        // usage text.
        if ("init".equalsIgnoreCase(args[0])) {
            // The permission check comes before each handler, so a refused player never reaches
            // TournamentManager.
            checkPermission(sender, "init");
            init(sender, args);
        } else if ("reset".equalsIgnoreCase(args[0])) {
            checkPermission(sender, "reset");
            reset(sender, args);
        } else if ("remove".equalsIgnoreCase(args[0])) {
            checkPermission(sender, "remove");
            remove(sender, args);
        } else if ("clear".equalsIgnoreCase(args[0])) {
            checkPermission(sender, "clear");
            clear(sender, args);
        } else if ("see".equalsIgnoreCase(args[0])) {
            checkPermission(sender, "see");
            see(sender, args);
        } else if ("battle".equalsIgnoreCase(args[0])) {
            checkPermission(sender, "battle");
            battle(sender, args);
        } else {
            sendUsage(sender, this.func_71518_a(sender));
        }
    }

    /**
     * Every argument after "init", or after "-nolog" when present, is a nickname. For example,
     * "init -nolog nickA nickB" with only nickA online adds nickA, reports nickB as failed, and
     * passes false as the last argument to snapshotPlayers.
     */
    private void init(ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 2) sendUsage(sender, this.func_71518_a(sender));
        // "-nolog" is recognised only directly after "init". In any later position it is treated
        // as a nickname.
        boolean noLog = "-nolog".equalsIgnoreCase(args[1]);
        if (noLog && args.length < 3) sendUsage(sender, this.func_71518_a(sender));

        List<EntityPlayerMP> players = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        for (int i = noLog ? 2 : 1; i < args.length; i++) {
            EntityPlayerMP entityPlayer = getEntityPlayer(args[i]);
            if (entityPlayer != null) {
                players.add(entityPlayer);
                // names stores the value read from the resolved entity, while failed keeps the raw
                // argument text.
                names.add(entityPlayer.func_70005_c_());
            } else failed.add(args[i]);
        }
        // An empty list joins to an empty string, so the log line is written even when nobody was
        // added or nobody failed.
        PixelmonWorkshops.logger.info(String.format("§d[Pixelmon Workshops] §e<§c%s§e> Initialized tournament\n§aSuccessfully added players: §b%s" +
                                                            "§a\n§cFailed to add players: §b%s§c. Make sure players are online and nicknames written correctly.",
                sender.func_70005_c_(), String.join(", ", names), String.join(", ", failed)
        ));
        sender.func_145747_a(new TextComponentString("§c[§eTournament§c] §eТурнир инициализирован"));
        // The sender always gets the confirmation line, but the added and failed lines appear only
        // when their lists are non-empty.
        if (!names.isEmpty())
            sender.func_145747_a(new TextComponentString("§aДобавлены игроки: §b" + String.join(", ", names)));
        if (!failed.isEmpty())
            sender.func_145747_a(new TextComponentString("§cНе получилось добавить игроков: §b" + String.join(", ", failed) + "§c. Убедитесь, что игроки " +
                                                         "онлайн и их ники написаны правильно."));
        // The full list is passed even when it is empty. The last argument is true unless "-nolog"
        // was given.
        TournamentManager.instance.snapshotPlayers(players, sender, !noLog);
    }

    /**
     * reset, remove and see each take exactly one nickname after the subcommand.
     */
    private void reset(ICommandSender sender, String[] args) throws CommandException {
        if (args.length != 2)
            sendUsage(sender, this.func_71518_a(sender));
        EntityPlayerMP mp = requireEntityPlayer(args[1]);

        // The confirmation quotes the nickname as typed and is sent before TournamentManager acts.
        sender.func_145747_a(new TextComponentString(String.format("§c[§eTournament§c]§e Tournament snapshot reset for %s", args[1])));
        TournamentManager.instance.snapshotPlayer(mp, sender);
    }

    private void remove(ICommandSender sender, String[] args) throws CommandException {
        if (args.length != 2)
            sendUsage(sender, this.func_71518_a(sender));
        EntityPlayerMP mp = requireEntityPlayer(args[1]);

        sender.func_145747_a(new TextComponentString(String.format("§c[§eTournament§c]§e Tournament snapshot removed for %s", args[1])));
        // Same order as reset: the sender is told first, then the snapshot is removed.
        TournamentManager.instance.removePlayer(mp, sender);
    }

    private void clear(ICommandSender sender, String[] args) throws CommandException {
        // clear accepts no arguments beyond the subcommand itself.
        if (args.length != 1)
            sendUsage(sender, this.func_71518_a(sender));

        sender.func_145747_a(new TextComponentString("§c[§eTournament§c]§e Tournament snapshots cleared"));
        TournamentManager.instance.clearSnapshots();
    }

    /**
     * battle takes exactly two nicknames, in the order they will be passed on.
     */
    private void battle(ICommandSender sender, String[] args) throws CommandException {
        if (args.length != 3)
            sendUsage(sender, this.func_71518_a(sender));
        EntityPlayerMP mp = requireEntityPlayer(args[1]);
        EntityPlayerMP mp1 = requireEntityPlayer(args[2]);
        // The chat broadcast to the server's player list happens only when arePlayersParticipating
        // accepts both players. The log line and setComparedPlayers run either way.
        if (TournamentManager.instance.arePlayersParticipating(mp, mp1))
            sender.func_184102_h().func_184103_al().func_148539_a(new TextComponentTranslation("chatmsg.tournament.battle",
                    formatName(mp.func_70005_c_()), formatName(mp1.func_70005_c_())));
        PixelmonWorkshops.logger.info(String.format("§c[§eTournament§c] §aBattle between §6%s§a and §6%s§a begins!",
                formatName(mp.func_70005_c_()), formatName(mp1.func_70005_c_())));
        TournamentManager.instance.setComparedPlayers(mp, mp1, sender);
    }

    private void see(ICommandSender sender, String[] args) throws CommandException {
        if (args.length != 2)
            sendUsage(sender, this.func_71518_a(sender));
        EntityPlayerMP mp = requireEntityPlayer(args[1]);
        TournamentManager.instance.showSnapshot(sender, mp);
    }

    /**
     * The returned list is not filtered by what has been typed. For example, ["battle", "x"] and
     * ["battle", "x", "y"] complete usernames, "init" completes usernames at every later position,
     * "clear" or an unknown word gets an empty list, and a single argument returns all six
     * subcommand names.
     */
    @Override
    public List<String> func_184883_a(final MinecraftServer server, final ICommandSender sender, final String[] args,
                                      @Nullable final BlockPos pos) {

        if (args.length > 1) {
            // Lowercasing here matches the case-insensitive dispatch in execute.
            String sub = args[0].toLowerCase();
            if (sub.equals("init")) return tabCompleteUsernames(args);
            if (args.length == 2) {
                switch (sub) {
                    case "reset":
                    case "remove":
                    case "see":
                    case "battle":
                        return tabCompleteUsernames(args);
                    default:
                        return new ArrayList<>();
                }
            } else if (args.length == 3) {
                if (sub.equals("battle")) return tabCompleteUsernames(args);
                return new ArrayList<>();
            }

            return new ArrayList<>();
        }

        return ImmutableList.of(
                "init",
                "reset",
                "remove",
                "see",
                "clear",
                "battle");
    }

    /**
     * Sends a red translated "invalid" message to the sender, then hands s and objects to
     * PixelmonCommand.endCommand.
     */
    public static void sendUsage(ICommandSender sender, String s, Object... objects) throws CommandException {
        sender.func_145747_a(format(TextFormatting.RED, "pixelmon.command.general.invalid"));
        PixelmonCommand.endCommand(s, objects);
    }

    /**
     * The base of the node comes from this command's func_71517_b value.
     */
    public void checkPermission(ICommandSender sender, String sub) throws CommandException {
        checkPermission(sender, this.func_71517_b(), sub);
    }

    // Permission node is "<command>.<subcommand>"; non-player senders are always allowed
    public static void checkPermission(ICommandSender sender, String base, String sub) throws CommandException {
        if (!(sender instanceof EntityPlayer)) return;
        // A sender that is a player but not an EntityPlayerMP is refused outright.
        if (!(sender instanceof EntityPlayerMP)) {
            throw new CommandException("You are not permitted to do this!");
        } else if (!WorkshopPermissions.checkCommandPermission(base + "." + sub, (EntityPlayerMP) sender)) {
            throw new CommandException("You are not permitted to do this!");
        }
    }

    /**
     * Prefixes the §d color code; a null name yields the bare code, so the text "null" never
     * appears in messages.
     */
    private static String formatName(String name) {
        if (name == null) return "§d";
        return "§d" + name;
    }
}
