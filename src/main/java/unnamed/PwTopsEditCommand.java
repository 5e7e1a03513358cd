/*
 * The "edit" branch of a command tree, holding the trigger, condition and expire subcommands,
 * whose syntax the usage text lists.
 */
package unnamed;

import net.minecraft.command.ICommandSender;
import net.minecraftforge.server.command.CommandTreeBase;

public class PwTopsEditCommand extends CommandTreeBase {
    public PwTopsEditCommand() {
        addSubcommand(new TriggerCommand());
        addSubcommand(new ConditionCommand());
        addSubcommand(new ExpireTopCommand());
    }

    @Override
    public String func_71517_b() {
        return "edit";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        // The § codes colour the chat text, and each line of the usage describes one subcommand
        // form.
        return "§b/pw_tops edit trigger <name> <beat|catch>§a - change task trigger\n" +
                "§b/pw_tops edit condition <name> add <species|shiny|legendary|boss> <value>§a - add a new condition for top\n" +
                "§b/pw_tops edit condition <name> remove <species|shiny|legendary|boss>§a - remove selected condition\n" +
                "§b/pw_tops edit expire <name> <now|infinite|01.01.2023>§a - set top expiration date to expired/never expired/new expiration date";
    }
}
