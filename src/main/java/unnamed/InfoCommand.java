/*
 * Prints one RewardRule's settings to the sender as a single multi-line chat message. The command
 * takes exactly one argument, the rule name, and throws if no rule with that name exists. The
 * message is built by appending text pieces in order through func_150257_a, keeping the returned
 * component each time. The pieces are a header, an expiration line with an active or inactive tag,
 * the trigger type, and one line per condition entry.
 */
package unnamed;

import java.util.Date;
import java.util.List;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class InfoCommand extends CommandBase {

    @Override
    public String func_71517_b() {
        return "info";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return TextFormatting.AQUA + "/pw_tops info <name>" + TextFormatting.GREEN + " - get top info (trigger, conditions, expiration)";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Anything but exactly one argument throws the usage text.
        if(args.length != 1)
            throw new CommandException(func_71518_a(sender));

        String wrapperName = TopsCommand.validateName(args[0], true);
        // getOrDefault with null behaves like get here. A missing name is caught just below and
        // reported with the name, instead of failing later on a null rule.
        RewardRule wrapper = RewardRule.rules.getOrDefault(wrapperName, null);
        if(wrapper == null)
            throw new CommandException(String.format("Wrapper with name \"%s\" not exist", wrapperName));

        ITextComponent component = new TextComponentString(TextFormatting.YELLOW + "Pixelmon top wrapper info: " + TextFormatting.AQUA + wrapperName);
        // For expiresAt values other than -1 and 0, the value is taken as epoch milliseconds for
        // Date and formatted with DateUtils.DATE_TIME.
        component = component.func_150257_a(new TextComponentString("\n" + TextFormatting.AQUA + "Expiration: "));
        // -1 means the top never expires, 0 means it has already expired
        if(wrapper.expiresAt == -1L)
            component = component.func_150257_a(new TextComponentString(TextFormatting.BLUE + "Never"));
        else if(wrapper.expiresAt == 0L)
            component = component.func_150257_a(new TextComponentString(TextFormatting.RED + "Expired"));
        else
            component = component.func_150257_a(new TextComponentString(TextFormatting.YELLOW + DateUtils.format(new Date(wrapper.expiresAt), DateUtils.DATE_TIME)));

        // The tag comes from isActive(), not from expiresAt. It is appended to the same line as
        // the expiration.
        component = component.func_150257_a(new TextComponentString(wrapper.isActive() ? (" " + TextFormatting.GREEN + "(Active)") : (" " + TextFormatting.RED + "(Inactive)")));

        component = component.func_150257_a(new TextComponentString("\n" + TextFormatting.AQUA + "Trigger type: "));
        // Only CATCH and BEAT have labels. Any other value, including null, prints as <null>.
        if(wrapper.event == RewardRule.Event.CATCH)
            component = component.func_150257_a(new TextComponentString(TextFormatting.YELLOW + "Catch"));
        else if(wrapper.event == RewardRule.Event.BEAT)
            component = component.func_150257_a(new TextComponentString(TextFormatting.RED + "Beat"));
        else
            component = component.func_150257_a(new TextComponentString(TextFormatting.DARK_RED + "<null>"));

        component = component.func_150257_a(new TextComponentString("\n" + TextFormatting.AQUA + "Conditions:"));
        // Writes one indented line per map entry, in the map's iteration order, showing the check
        // name and its values; for example SPECIES - [a, b]. An empty map leaves only the heading.
        for(Map.Entry<RewardRule.Check, List<String>> entry : wrapper.getConditions().entrySet()) {
            component = component.func_150257_a(new TextComponentString(
                    String.format("\n  " + TextFormatting.GREEN + "-" + TextFormatting.AQUA + " %s - [" + TextFormatting.GREEN + "%s" + TextFormatting.AQUA + "]",
                            entry.getKey().name(), String.join(TextFormatting.AQUA + ", " + TextFormatting.GREEN, entry.getValue()))));
        }

        // The chain built above is sent as one message, so the lines arrive together.
        sender.func_145747_a(component);
    }

}
