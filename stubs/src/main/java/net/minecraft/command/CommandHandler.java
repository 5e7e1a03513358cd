// Stand-in for Minecraft 1.12.2: command registry and dispatcher.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

/**
 * Commands are found by name or alias and checked for permission; an unknown command, a refused permission and
 * failures are reported to the sender in red.
 */
public class CommandHandler implements ICommandManager {
    private static final Logger LOGGER = LogManager.getLogger();

    private final Map<String, ICommand> commandMap = new HashMap<String, ICommand>();
    private final MinecraftServer server;

    public CommandHandler() {
        this(null);
    }

    public CommandHandler(MinecraftServer server) {
        this.server = server;
    }

    public ICommand func_71560_a(ICommand command) {
        commandMap.put(command.func_71517_b(), command);
        for (String alias : command.func_71514_a()) {
            ICommand existing = commandMap.get(alias);
            if (existing == null || !existing.func_71517_b().equals(alias)) {
                commandMap.put(alias, command);
            }
        }
        return command;
    }

    @Override
    public Map<String, ICommand> func_71555_a() {
        return commandMap;
    }

    @Override
    public int func_71556_a(ICommandSender sender, String rawCommand) {
        rawCommand = rawCommand.trim();
        if (rawCommand.startsWith("/")) {
            rawCommand = rawCommand.substring(1);
        }
        String[] parts = rawCommand.split(" ");
        String name = parts[0];
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);

        ICommand command = commandMap.get(name);
        if (command == null) {
            sendError(sender, new TextComponentTranslation("commands.generic.notFound"));
            return 0;
        }
        if (!command.func_184882_a(server, sender)) {
            sendError(sender, new TextComponentTranslation("commands.generic.permission"));
            return 0;
        }
        try {
            // Runs once with the raw arguments, while Minecraft runs an entity selector argument
            // such as @a once for each entity it matches.
            command.func_184881_a(server, sender, args);
            return 1;
        } catch (CommandException e) {
            // Messages are shown bare; Minecraft wraps a wrong-usage failure in
            // "commands.generic.usage".
            sendError(sender, new TextComponentTranslation(e.getMessage(), e.func_74844_a()));
        } catch (Throwable t) {
            sendError(sender, new TextComponentTranslation("commands.generic.exception"));
            LOGGER.warn("Couldn't process command: " + rawCommand, t);
        }
        return 0;
    }

    private static void sendError(ICommandSender sender, TextComponentTranslation message) {
        message.func_150256_b().func_150238_a(TextFormatting.RED);
        sender.func_145747_a(message);
    }
}
