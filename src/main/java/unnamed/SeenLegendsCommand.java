/*
 * Implements a command that reports tracked legendary Pokemon through LegendaryTracker. With no
 * arguments it sends the full list. With one argument it tries that argument as a UUID, then falls
 * back to a name lookup. More arguments produce an error message.
 */
package unnamed;

import com.dravinix.pixelmon_workshops.util.handler.LegendaryTracker;
import com.pixelmonmod.pixelmon.api.command.PixelmonCommand;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;

public class SeenLegendsCommand extends PixelmonCommand {

    public final String[] aliases;

    public SeenLegendsCommand() {
        super("seenlegends", "/seenlegends [legend_uuid|legend_name]", 2);
        // "sl" is returned through func_71514_a as the only alias.
        aliases = new String[] {"sl"};
    }

    public List<String> func_71514_a()
    {
        return Arrays.asList(aliases);
    }

    @Override
    public void execute(ICommandSender sender, String[] args) throws CommandException {
        if(args.length == 0)
            for (ITextComponent textComponent : LegendaryTracker.getInstance().buildList())
                sender.func_145747_a(textComponent);
        else if(args.length == 1) {
            String arg = args[0];
            // UUID.fromString throws IllegalArgumentException for malformed text, so any argument
            // that is not a UUID goes to the name lookup.
            try {
                UUID legend_uuid = UUID.fromString(arg);
                sender.func_145747_a(LegendaryTracker.getInstance().buildRecordMessage(legend_uuid));
            } catch (IllegalArgumentException ignore) {
                // A name lookup may send several messages, one per returned component.
                for (ITextComponent textComponent : LegendaryTracker.getInstance().buildNameMessages(arg))
                    sender.func_145747_a(textComponent);
            }
        } else {
            // Two or more arguments send the invalid-arguments message before the command ends.
            sender.func_145747_a(format(TextFormatting.RED, "pixelmon.command.general.invalid"));
            endCommand(func_71518_a(sender));
        }
    }
}
