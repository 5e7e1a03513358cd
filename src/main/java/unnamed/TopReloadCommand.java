/*
 * Server command reload that rereads top data: with no argument it reloads every top whose reward
 * rule is active, with a name it reloads that one top, and with --wrapper it reloads the reward
 * rules instead. Read failures are reported to the sender per top without stopping the rest.
 */
package unnamed;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class TopReloadCommand extends CommandBase {
    @Override
    public String func_71517_b() {
        return "reload";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return TextFormatting.AQUA+"/pw_tops reload [name|--wrapper]"+ TextFormatting.GREEN+" - reload selected top (or all active tops, if name not given)";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // More than one argument throws with the usage text as the message.
        if (args.length > 1) {
            throw new CommandException(func_71518_a(sender));
        }

        Set<String> toReload;
        if (args.length == 0) {
            // Keys come from RewardRule.rules filtered by isActive and are looked up in
            // TopWrapper.instances below; a key with no top is skipped silently.
            toReload = RewardRule.rules.keySet().stream()
                    .filter(key -> RewardRule.rules.get(key).isActive())
                    .collect(Collectors.toSet());
        } else {
            // Matched case-insensitively; this branch returns early, so the closing Top reloaded
            // message is not sent.
            if (args[0].equalsIgnoreCase("--wrapper")) {
                try {
                    RewardRule.load();
                } catch (IOException e) {
                    e.printStackTrace();
                    sender.func_145747_a(new TextComponentString(TextFormatting.RED+"Something went wrong during reloading wrappers"));
                }
                return;
            }
            // The name is passed through TopsCommand.validateName and its result is the key used.
            String key = TopsCommand.validateName(args[0], true);
            toReload = new HashSet<>();
            toReload.add(key);
        };

        for (String key : toReload) {
            TopWrapper top = TopWrapper.instances.getOrDefault(key, null);
            if (top != null) {
                try {
                    top.read();
                } catch (IOException e) {
                    e.printStackTrace();
                    sender.func_145747_a(new TextComponentString(TextFormatting.RED+"Something went wrong during reloading top "+ TextFormatting.YELLOW+key));
                }
            }

        }
        // Sent after the loop even when some tops failed or were missing.
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW+"Top reloaded"));
    }
}
