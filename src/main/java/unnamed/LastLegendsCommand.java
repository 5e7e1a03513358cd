/*
 * Chat command "lastlegends" (alias "ll"): with no arguments it sends each chat component returned
 * by the legendary tracker's buildRecentList to the sender, one message per component. Any
 * argument sends a red invalid-command message and then calls endCommand with the usage text.
 */
package unnamed;

import com.pixelmonmod.pixelmon.api.command.PixelmonCommand;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;

public class LastLegendsCommand extends PixelmonCommand {
    /**
     * Returned as a fixed-size list view of this array by the alias override.
     */
    public final String[] aliases = {"ll"};

    public LastLegendsCommand() {
        super("lastlegends", "/lastlegends", 0);
    }

    @Override
    public List<String> func_71514_a() {
        return Arrays.asList(aliases);
    }

    @Override
    public void execute(ICommandSender sender, String[] args) throws CommandException {

        if (args.length == 0) {
            for (ITextComponent c : com.dravinix.pixelmon_workshops.util.handler.LegendaryTracker.getInstance().buildRecentList()) {
                sender.func_145747_a(c);
            }
        } else {
            sender.func_145747_a(format(TextFormatting.RED, "pixelmon.command.general.invalid"));
            endCommand(func_71518_a(sender));
        }
    }
}
