/*
 * Implements the "list" subcommand, which prints the keys of RewardRule.rules, either all of them
 * or only those whose isActive matches the chosen mode. Each printed name can be clicked to run
 * "/pw_tops info" for that rule. Tab completion suggests the three modes for the first argument
 * only.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.event.ClickEvent;

public class ListTopsCommand
extends CommandBase
{
    @Override
    public String func_71517_b()
    {
        return "list";
    }

    @Override
    public String func_71518_a(ICommandSender sender)
    {
        return "\u00a7b/pw_tops list [all|active|inactive]\u00a7a - see custom tops";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
    {
        String mode = "all";
        // With no argument the mode stays "all"; two or more arguments fail with the usage text as
        // the message.
        if (args.length > 1) {
            throw new CommandException(this.func_71518_a(sender), new Object[0]);
        }

        if (args.length == 1) {
            // Matching is case-insensitive, so "ACTIVE" selects active; any other word fails with
            // the usage text.
            switch (args[0].toLowerCase()) {
                case "all":
                    mode = "all";
                    break;

                case "active":
                    mode = "active";
                    break;

                case "inactive":
                    mode = "inactive";
                    break;

                default:
                    throw new CommandException(this.func_71518_a(sender), new Object[0]);
            }
        }

        Set<String> names = RewardRule.rules.keySet();
        if (!mode.equals("all")) {
            // mode is reassigned above, so the lambda needs this effectively final copy.
            String filterMode = mode;
            // A rule is kept when isActive equals whether the mode is "active". For "inactive"
            // that test is false, so only rules with isActive false remain.
            names = names.stream()
                    .filter(name -> RewardRule.rules.get(name).isActive() == filterMode.equals("active"))
                    .collect(Collectors.toSet());
        }

        ITextComponent component = new TextComponentString("\u00a7ePixelmon top wrappers list - " + mode);
        for (String name : names) {
            TextComponentString line = new TextComponentString("\n  \u00a7a-\u00a7b " + name);
            // Clicking the line runs "/pw_tops info <name>" for that rule.
            line.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/pw_tops info " + name));
            component = component.func_150257_a(line);
        }

        sender.func_145747_a(component);
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos pos)
    {
        if (args.length == 1) {
            List list = Arrays.asList("all", "active", "inactive");
            // Arrays.asList gives a fixed-size list, which can still be sorted in place; natural
            // order turns all, active, inactive into active, all, inactive.
            list.sort(null);
            return func_175762_a(args, list);
        }

        // Other argument positions use the superclass completion.
        return super.func_184883_a(server, sender, args, pos);
    }
}
