/*
 * Subcommand "remove" that deletes a named reward rule and saves the rules asynchronously. With
 * --total it also loads that name's TopWrapper, clears its hops, saves it asynchronously and drops
 * it from TopWrapper.instances.
 */
package unnamed;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class RemoveTopCommand extends CommandBase {
    @Override
    public String func_71517_b() {
        return "remove";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "§b/pw_tops remove <name> [--total]§a - remove top. If §b--total§a flag given, also remove players top activity data";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Accepts one or two arguments; any other count throws with the usage text as the message.
        if (args.length == 0 || args.length > 2) throw new CommandException(func_71518_a(sender));
        // The value returned by validateName, not the raw argument, is the key for both the rule
        // and the wrapper.
        String name = TopsCommand.validateName(args[0], true);
        RewardRule.rules.remove(name);
        RewardRule.saveAsync();

        // A second argument other than --total, in any case, is accepted but has no effect.
        boolean total = args.length == 2 && args[1].equalsIgnoreCase("--total");
        if (total) {
            TopWrapper wrapper = TopWrapper.load(name);
            // When load returns null there is nothing to clear, but the rule is still removed and
            // the message still says total.
            if (wrapper != null) {
                // Hops are cleared and saved before the wrapper leaves instances, so the stored
                // data is emptied as well as the cached copy.
                wrapper.hops.clear();
                wrapper.saveAsync();
                TopWrapper.instances.remove(name);
            }
        }
        sender.func_145747_a(new TextComponentString(String.format("§eTop wrapper §b%s§e removed", name) + (total ? " §c(total)" : "")));
    }
}
