/*
 * Runs the eventcoin command, which reads and edits per-player coin balances held in
 * CoinStore.INSTANCE by passing its first argument on to one subcommand method. Nicknames are
 * lower-cased before every store read or change, so balances do not depend on how a name is typed.
 * Give, take and clear change the store in memory and then call saveCoins, which saves
 * asynchronously and reports a failed save to the sender. Player senders must pass
 * WorkshopPermissions checks first, while non-player senders such as the console skip them, and
 * tab completion mirrors those checks.
 */
package unnamed;

import com.dravinix.pixelmon_workshops.util.handler.EnumCoinType;
import com.dravinix.pixelmon_workshops.util.handler.CoinStore;
import com.pixelmonmod.pixelmon.api.command.PixelmonCommand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.server.FMLServerHandler;

public class EventCoinCommand extends PixelmonCommand {

    /**
     * Alias list returned by func_71514_a, so /ecoin runs this same command.
     */
    public final String[] ALIASES = new String[] {"ecoin"};

    /**
     * Usage text with § colour codes, handed to the superclass; it lists the same subcommands that
     * execute dispatches on.
     */
    private final static String USAGE =
            "§bИспользование §a/eventcoin §b(§a/ecoin§b):\n" +
            "§b/ecoin see [§7nickname§b] §a- просмотреть количество монет\n" +
            "§b/ecoin top [§7iron|gold|all§b] [§7page§b] §a- просмотреть топ игроков по монетам\n" +
            "§b/ecoin give <§7nickname§b> <§7iron|gold§b> <§7amount§b> §a- выдать монеты игроку\n" +
            "§b/ecoin take <§7nickname§b> <§7iron|gold§b> <§7amount§b> §a- забрать монеты у игрока (если их достаточно)\n" +
            "§b/ecoin clear §a- очистить список монет\n";

    public EventCoinCommand() {
        super("eventcoin", USAGE, 2);
    }

    @Override
    public List<String> func_71514_a() {
        return Arrays.asList(ALIASES);
    }

    @Override
    protected void execute(ICommandSender sender, String[] arguments) throws CommandException {
        // With no arguments the sender is ended with func_71518_a's text instead of reaching a
        // subcommand.
        if (arguments.length == 0) {
            this.endCommand(func_71518_a(sender));
        }

        // see nickname
        if (arguments[0].equalsIgnoreCase("see")) {
            showCoins(sender, arguments);
        }

        // top [all/a/iron/gold] [page]
        if (arguments[0].equalsIgnoreCase("top")) {
            topCoins(sender, arguments);
        }

        if (arguments[0].equalsIgnoreCase("give")) {
            giveCoins(sender, arguments);
        }

        if (arguments[0].equalsIgnoreCase("take")) {
            takeCoins(sender, arguments);
        }

        if (arguments[0].equalsIgnoreCase("clear")) {
            clearCoins(sender, arguments);
        }
    }

    /**
     * One argument shows the sender's own balance and needs a player sender through
     * requireEntityPlayer. Two arguments show another name, which a player may do only with
     * eventcoin.seeothers, while other senders are not checked. Both coin counts go into one
     * translated message.
     */
    protected void showCoins(ICommandSender sender, String[] arguments) throws CommandException {
        String nickname = "";
        if (arguments.length == 1) {
            nickname = this.requireEntityPlayer(sender).func_70005_c_();
        } else if (arguments.length == 2) {
            if (sender instanceof EntityPlayerMP) {
                if (!WorkshopPermissions.checkCommandPermission("eventcoin.seeothers", (EntityPlayerMP) sender)) {
                    sender.func_145747_a(format(TextFormatting.RED, "chatmsg.commands.permissiondeny", new Object[0]));
                    return;
                }
            }
            nickname = arguments[1];
        } else {
            this.endCommand(func_71518_a(sender));
        }

        // Lower-casing matches the keys that give and take write, so "/ecoin see Steve" reads the
        // balance stored for "steve".
        nickname = nickname.toLowerCase();

        int ironCoins = CoinStore.INSTANCE.getCount(nickname, EnumCoinType.IRON);
        int goldCoins = CoinStore.INSTANCE.getCount(nickname, EnumCoinType.GOLD);
        sender.func_145747_a(new TextComponentTranslation("chatmsg.commands.eventcoin.see", nickname, ironCoins, goldCoins));
    }

    /**
     * Players need eventcoin.edit, and the console is not checked. Exactly four arguments are
     * expected, e.g. "/ecoin give Steve gold 5" adds 5 GOLD coins to "steve".
     */
    protected void giveCoins(ICommandSender sender, String[] arguments) throws CommandException {
        if (sender instanceof EntityPlayerMP) {
            if (!WorkshopPermissions.checkCommandPermission("eventcoin.edit", (EntityPlayerMP) sender)) {
                sender.func_145747_a(format(TextFormatting.RED, "chatmsg.commands.permissiondeny", new Object[0]));
                return;
            }
        }

        if (arguments.length != 4) {
            this.endCommand(func_71518_a(sender));
        }

        String nickname = arguments[1].toLowerCase();
        try {
            // Upper-casing lets iron or gold be typed in any case. An unknown type throws
            // IllegalArgumentException, and so does a non-numeric amount because
            // NumberFormatException extends it, so both reach the single catch below.
            EnumCoinType type = EnumCoinType.valueOf(arguments[2].toUpperCase());
            int value = Integer.parseInt(arguments[3]);

            // The store changes first; the log line records the sender's name along with the
            // amount, type and target.
            CoinStore.INSTANCE.add(nickname, type, value);
            sender.func_145747_a(new TextComponentString(String.format("§7§o[Given %d %s coins to %s]", value, type.toString().toLowerCase(), nickname)));
            PixelmonWorkshops.logger.info(String.format("[Event Coins] %s gives %d %s coins to %s", sender.func_70005_c_(), value, type.toString().toLowerCase(), nickname));

            // Saving happens only after a successful add, so a bad type or amount never triggers a
            // save.
            saveCoins(sender);
        }
        catch(IllegalArgumentException ex) {
            sender.func_145747_a(format(TextFormatting.RED, "pixelmon.command.general.invalid", new Object[0]));
            this.endCommand(func_71518_a(sender));
        }
    }

    /**
     * Same permission gate and four-argument shape as giveCoins.
     */
    protected void takeCoins(ICommandSender sender, String[] arguments) throws CommandException {
        if (sender instanceof EntityPlayerMP) {
            if (!WorkshopPermissions.checkCommandPermission("eventcoin.edit", (EntityPlayerMP) sender)) {
                sender.func_145747_a(format(TextFormatting.RED, "chatmsg.commands.permissiondeny", new Object[0]));
                return;
            }
        }

        if (arguments.length != 4) {
            this.endCommand(func_71518_a(sender));
        }

        String nickname = arguments[1].toLowerCase();
        try {
            EnumCoinType type = EnumCoinType.valueOf(arguments[2].toUpperCase());
            int value = Integer.parseInt(arguments[3]);

            // The result of remove decides the outcome: true reports, logs and saves the change,
            // while false only tells the sender the coins could not be taken and saves nothing.
            if (CoinStore.INSTANCE.remove(nickname, type, value)) {
                sender.func_145747_a(new TextComponentString(String.format("§7§o[Taken %d %s coins from %s]", value, type.toString().toLowerCase(), nickname)));
                PixelmonWorkshops.logger.info(String.format("[Event Coins] %s takes %d %s coins from %s", sender.func_70005_c_(), value, type.toString().toLowerCase(), nickname));
                saveCoins(sender);
            } else {
                sender.func_145747_a(new TextComponentString(String.format("§7§o[§c§oCannot take %d %s coins from %s§7§o]", value, type.toString().toLowerCase(), nickname)));
            }
        }
        catch(IllegalArgumentException ex) {
            sender.func_145747_a(format(TextFormatting.RED, "pixelmon.command.general.invalid", new Object[0]));
            this.endCommand(func_71518_a(sender));
        }
    }

    /**
     * saveAsync gives a future whose handleAsync callback runs on completion, successful or not,
     * with ex set only on failure. The callback passes its work to the server through
     * func_175586_a, and on failure it logs the exception and tells the sender. Both branches
     * return sender because that lambda must return a value; a successful save prints nothing.
     */
    private void saveCoins(ICommandSender sender) {
        CoinStore.INSTANCE.saveAsync().handleAsync(($, ex) -> {
            return FMLServerHandler.instance().getServer().func_175586_a(() -> {
                if (ex == null) {
                    return sender;
                } else {
                    PixelmonWorkshops.logger.error("Error during save of coins", ex);
                    sender.func_145747_a(new TextComponentString("there was an error during save of event coins. Check console for more info"));
                    return sender;
                }
            });
        });
    }

    /**
     * The type defaults to "a" and the page to 1; a given page must parse as a number and be at
     * least 1.
     */
    protected void topCoins(ICommandSender sender, String[] arguments) throws CommandException {
        int page = 1;
        String tableType = "a";
        if (arguments.length == 2) {
            tableType = arguments[1].toLowerCase();
        }

        if (arguments.length == 3) {
            tableType = arguments[1].toLowerCase();
            try {
                page = Integer.parseInt(arguments[2]);
            }
            catch(NumberFormatException ex) {
                sender.func_145747_a(format(TextFormatting.RED, "pixelmon.command.general.invalid", new Object[0]));
                this.endCommand(func_71518_a(sender));
            }
        }

        // Converts to a zero-based page, so a typed 0 or negative page becomes negative and is
        // rejected.
        page--;
        if (page < 0) {
            sender.func_145747_a(format(TextFormatting.RED, "pixelmon.command.general.invalid", new Object[0]));
            this.endCommand(func_71518_a(sender));
        }

        // "a" and "all" send one message per coin type, in EnumCoinType declaration order.
        if ("a".equals(tableType) || "all".equals(tableType)) {
            for(EnumCoinType type : EnumCoinType.values()) {
                List<CoinStore.Balance> topList = CoinStore.INSTANCE.getTop(type);
                // The page count in the caption is size/10 rounded up: 20 entries give 2 pages, 23
                // give 3, and an empty list gives 0.
                TextComponentTranslation message = new TextComponentTranslation("chatmsg.commands.eventcoin.top." + type.toString().toLowerCase()+".caption", page + 1, ((topList.size() / 10) + ((topList.size() % 10 == 0) ? 0 : 1)));
                // Each page holds ten entries. For page 2 of 23 entries, firstToShow is 10 and
                // lastToShow is min(23, 20) = 20, so ranks 11 to 20 are shown. A page past the end
                // leaves the range empty and only the caption is sent.
                int firstToShow = page * 10;
                int lastToShow = Math.min(topList.size(), firstToShow + 10);

                for(int top = firstToShow; top < lastToShow; top++) {
                    message.func_150258_a("\n");
                    // top + 1 turns the zero-based index into the displayed rank, taking the list
                    // order from getTop as the ranking.
                    message.func_150257_a(new TextComponentTranslation("chatmsg.commands.eventcoin.top." + type.toString().toLowerCase()+".position", top + 1, topList.get(top).getName(), topList.get(top).getCount()));
                }
                sender.func_145747_a(message);
            }
        } else {
            EnumCoinType type = null;
            try {
                // Any other word must name a coin type, such as iron; the text was lower-cased
                // above and is upper-cased here for valueOf.
                type = EnumCoinType.valueOf(tableType.toUpperCase());
            }
            catch (IllegalArgumentException ex) {
                this.endCommand(func_71518_a(sender));
            }
            List<CoinStore.Balance> topList = CoinStore.INSTANCE.getTop(type);
            // Same caption and ten-entry slice as the all branch, for the one chosen type.
            TextComponentTranslation message = new TextComponentTranslation("chatmsg.commands.eventcoin.top." + type.toString().toLowerCase()+".caption", page + 1, ((topList.size() / 10) + ((topList.size() % 10 == 0) ? 0 : 1)));
            int firstToShow = page * 10;
            int lastToShow = Math.min(topList.size(), firstToShow + 10);

            for(int top = firstToShow; top < lastToShow; top++) {
                message.func_150258_a("\n");
                message.func_150257_a(new TextComponentTranslation("chatmsg.commands.eventcoin.top." + type.toString().toLowerCase()+".position", top + 1, topList.get(top).getName(), topList.get(top).getCount()));
            }
            sender.func_145747_a(message);
        }
    }

    /**
     * Players need func_184812_l_ and both WorkshopPermissions checks. When func_72383_n is
     * false they are sent to the console instead. Non-player senders always clear, and the cleared
     * state is then saved.
     */
    protected void clearCoins(ICommandSender sender, String[] arguments) throws CommandException {
        if (sender instanceof EntityPlayerMP) {
            EntityPlayerMP playerSender = (EntityPlayerMP) sender;
            if (!playerSender.func_184812_l_() ||
                    !WorkshopPermissions.isOp(playerSender) ||
                    !WorkshopPermissions.isWhitelisted(playerSender)) {

                sender.func_145747_a(format(TextFormatting.RED, "chatmsg.commands.permissiondeny", new Object[0]));
                return;
            }

            // Runs only for players who passed the checks above, before the store is touched.
            if (!sender.func_184102_h().func_184103_al().func_72383_n()) {
                this.endCommand("Whitelist is disabled. You can only run this command in console.");
            }
        }

        CoinStore.INSTANCE.clear();
        saveCoins(sender);
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] arguments, @Nullable BlockPos pos) {
        // The first argument completes to subcommands. Give and take are offered under the same
        // check that giveCoins and takeCoins apply first, and clear under the same three checks as
        // clearCoins.
        if (arguments.length == 1) {
            ArrayList<String> list = new ArrayList<>();
            list.add("see");
            list.add("top");

            if (!(sender instanceof EntityPlayerMP) || WorkshopPermissions.checkCommandPermission("eventcoin.edit", (EntityPlayerMP) sender)) {
                list.add("give");
                list.add("take");
            }

            if (sender instanceof EntityPlayerMP) {
                EntityPlayerMP playerSender = (EntityPlayerMP) sender;
                if (playerSender.func_184812_l_() &&
                        WorkshopPermissions.isOp(playerSender) &&
                        WorkshopPermissions.isWhitelisted(playerSender)) {

                    list.add("clear");
                }
            } else {
                list.add("clear");
            }

            return list;
        }

        // Later arguments complete by subcommand, matched case-sensitively here; see always
        // completes names, whatever its argument count.
        if (arguments[0].equals("see")) {
            return tabCompleteUsernames(arguments);
        }

        if (arguments[0].equals("top")) {
            if (arguments.length == 2) {
                ArrayList<String> list = Arrays.stream(EnumCoinType.values())
                        .map(EnumCoinType::toString)
                        .map(String::toLowerCase)
                        .collect(Collectors.toCollection(ArrayList::new));
                // "all" is added to the lower-cased coin types, while the shorthand "a" that
                // topCoins also accepts is not offered.
                list.add("all");
                return list;
            }
            return new ArrayList<>();
        }

        // Give and take complete a name in the second slot, a coin type in the third, and nothing
        // after.
        if (arguments[0].equals("give") || arguments[0].equals("take")) {
            if (arguments.length == 2) {
                return tabCompleteUsernames(arguments);
            } else if (arguments.length == 3) {
                return Arrays.stream(EnumCoinType.values())
                        .map(EnumCoinType::toString)
                        .map(String::toLowerCase)
                        .collect(Collectors.toCollection(ArrayList::new));
            } else return new ArrayList<>();
        }

        // Unknown subcommands get an empty list.
        return new ArrayList<>();
    }
}
