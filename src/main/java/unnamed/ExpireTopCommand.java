/*
 * Handles "edit expire". It turns the second argument into a long expiry: 0 for "now", -1 for
 * "never", or epoch milliseconds from a DateUtils.DATE string. It stores that value on an existing
 * top, saves the rules on another thread and reports the result.
 */
package unnamed;

import java.util.Date;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class ExpireTopCommand extends CommandBase {
    @Override
    public String func_71517_b() {
        return "expire";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "§b/pw_tops edit expire <name> <now|never|01.01.2023>§a - set top expiration date to expired/never expired/new expiration date";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        if (args.length != 2) throw new CommandException(func_71518_a(sender));

        String name = TopsCommand.validateName(args[0], true);

        // Stays 0 for "now", because that case breaks without assigning.
        long expire = 0;
        // Only the keywords are lowercased, so "NOW" and "Never" match; a date string goes to
        // DateUtils.parse unchanged.
        switch (args[1].toLowerCase()) {
            case "now": break;
            case "never":
                expire = -1;
                break;
            default:
                Date expires = DateUtils.parse(args[1], DateUtils.DATE);
                // A null result means the text did not parse, and the usage message is thrown.
                if (expires == null) throw new CommandException(func_71518_a(sender));
                expire = expires.getTime();
        }

        // The top must already be in RewardRule.rules under the name validateName returned.
        RewardRule top = RewardRule.rules.get(name);
        top.setExpiresAt(expire);
        RewardRule.saveAsync();

        // For a date, the reply echoes the argument as typed rather than reformatting the parsed
        // value.
        sender.func_145747_a(new TextComponentString(String.format("§eExpiration date for top §b%s§e set to §b%s", name,
                expire == 0 ? "now" : expire == -1 ? "never" : args[1])));

    }
}
