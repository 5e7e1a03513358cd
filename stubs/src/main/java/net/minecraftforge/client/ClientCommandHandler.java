// Stand-in for Forge 1.12.2: client command handler; a line whose command it does not know is left for the server (0).
package net.minecraftforge.client;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandSender;

public class ClientCommandHandler extends CommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();

    /** Runs a client command (its answer, failures included, goes to the sender): 1; 0 when the line is no client command. */
    @Override
    public int func_71556_a(ICommandSender sender, String message) {
        String name = message.trim().replaceFirst("^/", "").split(" ")[0];
        if (!func_71555_a().containsKey(name)) {
            return 0;
        }
        super.func_71556_a(sender, message);
        return 1;
    }
}
