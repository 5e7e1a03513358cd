/*
 * Implements the /banner server command, which reads and edits the next-tournament record held in
 * BorealisInfoHandler.info and pushes it to players. A subcommand given with no value prints the
 * current field. Given one value, it builds a new BoosterRecord from the stored fields plus the
 * changed one, assigns it back and calls saveAsync. Date and time are edited separately but stored
 * as one Date, so each half is rebuilt around the other through the DateUtils formatters. The
 * refresh subcommand sends the stored record to each listed player in a TopInfoMessage over
 * NETWORK, and tab completion offers subcommand names and current-time hints.
 */
package unnamed;

import static unnamed.DateUtils.DATE;
import static unnamed.DateUtils.DATE_TIME;
import static unnamed.DateUtils.TIME;
import static unnamed.WorkshopNetwork.NETWORK;
import static unnamed.PixelmonWorkshops.logger;

import com.dravinix.pixelmon_workshops.util.handler.BorealisInfoHandler;
import com.pixelmonmod.pixelmon.api.command.PixelmonCommand;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.event.ClickEvent;

import unnamed.BoosterRecord.Period;

public class BannerCommand extends PixelmonCommand
{
    //@formatter:off
    private static final String USAGE =
        "§bИспользование §a/banner§b:\n" +
        "§b/banner off §a- выключить баннер (устанавливает дату 01.01.2000)\n" +
        "§b/banner date [§7dd:mm:yyyy§b] §a- установить дату следующего турнира\n" +
        "§b/banner time [§7hh:ss§b] §a- установить время следующего турнира\n" +
        "§b/banner format [§7format name§b] §a- установить название формата следующего турнира\n" +
        "§b/banner type [§7week§b|§7month§b|§7year§b|§7special§b] §a- установить тип следующего турнира\n" +
        "§b/banner link [§7http://...§b|§7https://...§b] §a- установить ссылку для следующего турнира\n" +
        "§b/banner refresh §a- обновить баннеры у всех игроков";
    //@formatter:on

    public BannerCommand()
    {
        super("banner", USAGE, 2);
    }

    /**
     * Dispatches on the first argument, compared case-insensitively. The checks are separate ifs
     * rather than an else chain, but the names are distinct, so at most one handler matches; a
     * word matching none of them returns without any reply.
     */
    @Override
    protected void execute(@Nonnull ICommandSender sender, String[] args) throws CommandException
    {
        if (args.length == 0) endCommand(func_71518_a(sender));
        if (args[0].equalsIgnoreCase("off")) disableBanner(sender, args);
        if (args[0].equalsIgnoreCase("date")) setDate(sender, args);
        if (args[0].equalsIgnoreCase("time")) setTime(sender, args);
        if (args[0].equalsIgnoreCase("format")) setFormat(sender, args);
        if (args[0].equalsIgnoreCase("type")) setType(sender, args);
        if (args[0].equalsIgnoreCase("link")) setLink(sender, args);
        if (args[0].equalsIgnoreCase("refresh")) refreshBanners(sender, args);
    }

    /**
     * Hides the banner by moving the stored date to a fixed moment in the past while keeping
     * format, link and type. Only the bare subcommand is accepted; any extra argument leads to
     * endCommand.
     */
    protected void disableBanner(@Nonnull ICommandSender sender, String[] args) throws CommandException
    {
        if (args.length > 1) endCommand(func_71518_a(sender));
        Date date;
        try
        {
            // Parsed through DATE_TIME, so the fixed moment is read with the same pattern as
            // user-entered dates.
            date = DATE_TIME.parse("01.01.2000 18:00");
        }
        catch (ParseException e)
        {
            // If the pattern cannot read the constant, the current moment is stored instead of the
            // fixed one.
            date = Calendar.getInstance().getTime();
        }
        // BoosterRecord is replaced rather than edited. Every setter copies the other three fields in
        // constructor order (format, link, date, type) and saves straight away.
        BorealisInfoHandler.info = new BoosterRecord(BorealisInfoHandler.info.formatName,
                                              BorealisInfoHandler.info.url,
                                              date,
                                              BorealisInfoHandler.info.period);
        BorealisInfoHandler.saveAsync();
        sender.func_145747_a(new TextComponentString("§7§o[Banner disabled]"));
    }

    /**
     * With only the subcommand, reports the stored date. With one value, it replaces the day part
     * and keeps the stored time of day. More than one value after the subcommand leads to
     * endCommand.
     */
    protected void setDate(@Nonnull ICommandSender sender, String[] args) throws CommandException
    {
        if (args.length > 2) endCommand(func_71518_a(sender));
        if (args.length == 1)
        {
            // Prints Date.toString(), not DATE, so the shown text differs from the input
            // format.
            sender.func_145747_a(new TextComponentString("§7§o[Next tournament date: " + BorealisInfoHandler.info.date + "]"));
        }
        else
        {
            // new date combined with the currently set time
            String input = args[1] + " " + TIME.format(BorealisInfoHandler.info.date);
            try
            {
                // Both this parse and the one in setTime go through DATE_TIME, so a day and
                // a time are always parsed together.
                Date date = DATE_TIME.parse(input);
                // On success the whole record is replaced, so the previous Date object is dropped
                // rather than mutated.
                BorealisInfoHandler.info = new BoosterRecord(BorealisInfoHandler.info.formatName,
                                                      BorealisInfoHandler.info.url,
                                                      date,
                                                      BorealisInfoHandler.info.period);
                BorealisInfoHandler.saveAsync();
                sender.func_145747_a(new TextComponentString("§7§o[Next tournament date set to " +
                                                             BorealisInfoHandler.info.date +
                                                             "]"));
            }
            catch (ParseException e)
            {
                // A day the pattern rejects leaves the record untouched; the sender gets a short
                // notice, and the raw argument plus the combined string go to the log.
                sender.func_145747_a(new TextComponentString(
                        "§cError occurred during parsing date. See logs to more info"));
                logger.error(
                        "[/banner] Error occurred during parsing date. Given command argument: \"" + args[1] + "\", given date: " +
                        input);
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors setDate: keeps the stored day, formatted by DATE, and swaps in the new time of day,
     * so the tournament moves within the same day.
     */
    protected void setTime(@Nonnull ICommandSender sender, String[] args) throws CommandException
    {
        if (args.length > 2) endCommand(func_71518_a(sender));
        if (args.length == 1)
        {
            // Without a value it reports the full stored Date, which shows the day as well as the
            // time.
            sender.func_145747_a(new TextComponentString("§7§o[Next tournament date: " + BorealisInfoHandler.info.date + "]"));
        }
        else
        {
            // currently set date combined with the new time
            String input = DATE.format(BorealisInfoHandler.info.date) + " " + args[1];
            try
            {
                // If this parse throws, the catch below reports it and nothing is saved or
                // replaced.
                Date date = DATE_TIME.parse(input);
                BorealisInfoHandler.info = new BoosterRecord(BorealisInfoHandler.info.formatName,
                                                      BorealisInfoHandler.info.url,
                                                      date,
                                                      BorealisInfoHandler.info.period);
                BorealisInfoHandler.saveAsync();
                sender.func_145747_a(new TextComponentString("§7§o[Next tournament date set to " +
                                                             BorealisInfoHandler.info.date +
                                                             "]"));
            }
            catch (ParseException e)
            {
                sender.func_145747_a(new TextComponentString(
                        "§cError occurred during parsing date. See logs to more info"));
                logger.error(
                        "[/banner] Error occurred during parsing date. Given command argument: \"" + args[1] + "\", given date: " +
                        input);
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the format name shown for the next tournament. Because only one value is accepted, a
     * name cannot contain spaces; longer input leads to endCommand.
     */
    protected void setFormat(@Nonnull ICommandSender sender, String[] args) throws CommandException
    {
        if (args.length > 2) endCommand(func_71518_a(sender));
        if (args.length == 1)
        {
            sender.func_145747_a(new TextComponentString("§7§o[Next tournament format: " + BorealisInfoHandler.info.formatName + "]"));
        }
        else
        {
            BorealisInfoHandler.info = new BoosterRecord(args[1],
                                                  BorealisInfoHandler.info.url,
                                                  BorealisInfoHandler.info.date,
                                                  BorealisInfoHandler.info.period);
            BorealisInfoHandler.saveAsync();
            sender.func_145747_a(new TextComponentString("§7§o[Next tournament format set to: " + BorealisInfoHandler.info.formatName +
                                                         "]"));
        }
    }

    protected void setType(@Nonnull ICommandSender sender, String[] args) throws CommandException
    {
        if (args.length > 2) endCommand(func_71518_a(sender));
        if (args.length == 1)
        {
            sender.func_145747_a(new TextComponentString("§7§o[Next tournament type: " + BorealisInfoHandler.info.period + "]"));
        }
        else
        {
            // The lookup result alone cannot tell an explicit special from an unrecognised word,
            // so the raw argument is checked as well: special in any case is stored, and any other
            // argument that yields SPECIAL is sent to endCommand.
            Period type = Period.fromString(args[1]);
            // unknown names fall back to SPECIAL
            if (type == Period.SPECIAL && !args[1].equalsIgnoreCase("special"))
                endCommand("§cUnknown tournament type: §e" + args[1]);
            BorealisInfoHandler.info = new BoosterRecord(BorealisInfoHandler.info.formatName,
                                                  BorealisInfoHandler.info.url,
                                                  BorealisInfoHandler.info.date,
                                                  type);
            BorealisInfoHandler.saveAsync();
            sender.func_145747_a(new TextComponentString("§7§o[Next tournament type set to: " + BorealisInfoHandler.info.period + "]"));
        }
    }

    /**
     * Shows or sets the tournament link; in both branches the reply is clickable through an
     * OPEN_URL click event carrying the stored url.
     */
    protected void setLink(@Nonnull ICommandSender sender, String[] args) throws CommandException
    {
        if (args.length > 2) endCommand(func_71518_a(sender));
        if (args.length == 1)
        {
            TextComponentString message = new TextComponentString(
                    "§7§o[Next tournament link: §e§o" + BorealisInfoHandler.info.url + "§7§o]");
            message.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_URL, BorealisInfoHandler.info.url));
            sender.func_145747_a(message);
        }
        else
        {
            String link = args[1];
            // matches() tests the whole string: it must start with http, https, ftp or file
            // followed by ://, and its last character must come from the narrower second class. So
            // a link ending in a period, comma, semicolon, colon, ! or ? is rejected, while one
            // ending in / passes.
            if (!link.matches("^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]"))
                endCommand("§cSeems like non-url given. Given link:§e " + link);
            BorealisInfoHandler.info = new BoosterRecord(BorealisInfoHandler.info.formatName, link, BorealisInfoHandler.info.date, BorealisInfoHandler.info.period);
            BorealisInfoHandler.saveAsync();
            TextComponentString message = new TextComponentString(
                    "§7§o[Next tournament link set to: §e§o" + BorealisInfoHandler.info.url + "§7§o]");
            message.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_URL, BorealisInfoHandler.info.url));
            sender.func_145747_a(message);
        }
    }

    /**
     * Pushes the current record to players. The setters in this class only save, so their edits
     * are sent out here.
     */
    protected void refreshBanners(@Nonnull ICommandSender sender, String[] args) throws CommandException
    {
        if (args.length > 1) endCommand(func_71518_a(sender));
        for (EntityPlayerMP player : sender.func_184102_h().func_184103_al().func_181057_v())
        {
            // Each send is wrapped separately, so a failure for one player is reported and the
            // loop moves on to the rest.
            try
            {
                // A new TopInfoMessage is built per player from whatever record is current at that
                // moment.
                NETWORK.sendTo(new TopInfoMessage(BorealisInfoHandler.info), player);
            }
            catch (Exception e)
            {
                sender.func_145747_a(
                        new TextComponentString("§cError occurred during sending packet to §e" + player.func_70005_c_() +
                                                "§c. Player skipped."));
            }
        }
        // Printed after the loop even when some players were skipped.
        sender.func_145747_a(new TextComponentString("§7§o[Banners refreshed for all players]"));
    }

    /**
     * For the first argument it returns the full subcommand list, unfiltered by what was typed.
     * For date and time the single suggestion is the current moment formatted by DATE or TIME, the
     * same halves that setDate and setTime combine.
     */
    @Nonnull
    @Override
    public List<String> func_184883_a(@Nonnull MinecraftServer server,
                                      @Nonnull ICommandSender sender,
                                      @Nonnull String[] args,
                                      @Nullable BlockPos pos)
    {
        if (args.length == 1)
            return Arrays.asList("off", "date", "time", "format", "type", "link", "refresh");
        // Subcommand names are compared case-sensitively here, unlike in execute, so DATE in
        // capitals gets no suggestion.
        if (args[0].equals("date")) return Collections.singletonList(DATE.format(Calendar.getInstance().getTime()));
        if (args[0].equals("time")) return Collections.singletonList(TIME.format(Calendar.getInstance().getTime()));
        if (args[0].equals("type")) return Arrays.asList("week", "month", "year", "special");
        return Collections.emptyList();
    }
}
