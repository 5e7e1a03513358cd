/*
 * Subcommand "trigger" that sets the event of a named reward rule to BEAT or CATCH from a
 * case-insensitive argument. It then saves the rules asynchronously and confirms the change to the
 * sender.
 */
package unnamed;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class TriggerCommand extends CommandBase {
    @Override
    public String func_71517_b() {
        return "trigger";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "§b/pw_tops edit trigger <name> <beat|catch>§a - change task trigger";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Exactly two arguments, the name and the trigger word; any other count throws with the
        // usage text.
        if (args.length != 2) throw new CommandException(func_71518_a(sender));
        String name = TopsCommand.validateName(args[0], true);
        RewardRule wrapper = RewardRule.rules.get(name);
        // Matching is on the lower-cased word, so "Beat" and "CATCH" both work. Any other word
        // throws with the usage text before anything is saved.
        switch (args[1].toLowerCase()) {
            case "beat":
                wrapper.event = RewardRule.Event.BEAT;
                break;
            case "catch":
                wrapper.event = RewardRule.Event.CATCH;
                break;
            default:
                throw new CommandException(func_71518_a(sender));
        }
        // Reached only after a valid event has been set.
        RewardRule.saveAsync();
        // The message echoes the lower-cased trigger word.
        sender.func_145747_a(new TextComponentString(String.format("§eChanged §b%s§e wrapper trigger to §b%s", name, args[1].toLowerCase())));
    }
}
