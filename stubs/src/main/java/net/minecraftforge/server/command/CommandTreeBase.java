// Stand-in for Minecraft Forge 1.12.2: a command that hands its first argument to a named subcommand.
package net.minecraftforge.server.command;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

/**
 * Dispatches on the first argument: a subcommand is looked up by name, then by alias, and receives
 * the remaining arguments. Tab completion of the first argument offers only the names in
 * commandMap, not aliases.
 */
public abstract class CommandTreeBase extends CommandBase {
    private final Map<String, ICommand> commandMap = new HashMap<String, ICommand>();
    private final Map<String, ICommand> commandAliasMap = new HashMap<String, ICommand>();

    public void addSubcommand(ICommand command) {
        commandMap.put(command.func_71517_b(), command);
        for (String alias : command.func_71514_a()) {
            commandAliasMap.put(alias, command);
        }
    }

    public Collection<ICommand> getSubCommands() {
        return commandMap.values();
    }

    @Nullable
    public ICommand getSubCommand(String command) {
        ICommand cmd = commandMap.get(command);
        return cmd != null ? cmd : commandAliasMap.get(command);
    }

    public Map<String, ICommand> getCommandMap() {
        return Collections.unmodifiableMap(commandMap);
    }

    private static String[] shiftArgs(String[] args) {
        return args.length <= 1 ? new String[0] : Arrays.copyOfRange(args, 1, args.length);
    }

    /** Completes subcommand names for the first argument, then asks the chosen subcommand. */
    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos pos) {
        if (args.length == 1) {
            return func_175762_a(args, commandMap.keySet());
        }
        ICommand cmd = args.length > 1 ? getSubCommand(args[0]) : null;
        if (cmd != null) {
            return cmd.func_184883_a(server, sender, shiftArgs(args), pos);
        }
        return Collections.<String>emptyList();
    }

    /** Runs the subcommand named by the first argument with the rest; no or an unknown subcommand gives the usage. */
    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        ICommand cmd = args.length < 1 ? null : getSubCommand(args[0]);
        if (cmd == null) {
            throw new CommandException(func_71518_a(sender));
        }
        if (!cmd.func_184882_a(server, sender)) {
            throw new CommandException("commands.generic.permission");
        }
        cmd.func_184881_a(server, sender, shiftArgs(args));
    }
}
