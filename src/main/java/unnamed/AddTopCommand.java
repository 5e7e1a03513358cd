/*
 * Handles the "add" subcommand of /pw_tops. It takes exactly two arguments: a top name, which
 * TopsCommand.validateName checks, and a trigger, which TopsCommand.parseTrigger turns into a
 * RewardRule.Event. It stores a new RewardRule under that name, saves the rules on another thread,
 * and replies with a clickable line that runs the info command for the new top.
 */
package unnamed;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.event.ClickEvent;

public class AddTopCommand extends CommandBase {
    @Override
    public String func_71517_b() {
        return "add";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "§b/pw_tops add <name> <beat|catch>§a - create a new custom top with selected trigger";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // A wrong argument count throws with the usage text as the message, so the sender sees the
        // correct syntax.
        if (args.length != 2) throw new CommandException(func_71518_a(sender));

        String name = TopsCommand.validateName(args[0], false);
        RewardRule.Event trigger = TopsCommand.parseTrigger(args[1], func_71518_a(sender));

        RewardRule top = new RewardRule(trigger, name);
        RewardRule.rules.put(name, top);
        // Zero is the same value the expire command stores for "now".
        top.setExpiresAt(0);
        RewardRule.saveAsync();

        TextComponentString text = new TextComponentString(String.format("§ePixelmon top wrapper §b%s§e added. ", name));
        TextComponentString link = new TextComponentString("§eClick [here] to see top info");
        link.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/pw_tops info " + name));
        sender.func_145747_a(text.func_150257_a(link));
    }
}
