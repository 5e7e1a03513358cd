/*
 * Server command that gives a player one stack of card boxes. It reads up to five optional
 * arguments (target, minimum and maximum card counts, box count, legendary flag) and clamps each
 * number. It then builds the stack with CardBoxItem.CardData.toStack and passes it to
 * func_191521_c, falling back to func_71019_a when that returns false. Tab completion offers
 * usernames for the first argument.
 */
package unnamed;

import com.pixelmonmod.pixelmon.api.command.PixelmonCommand;

import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;

public class GivePokemonCardBoxCommand extends PixelmonCommand {
    public GivePokemonCardBoxCommand() {
        super("givepokemoncardbox", "/givepokemoncardbox [player, default sender] [min card count (0 ~ 64), default 1] [max card count (%min% ~ 64), default %min%] [box count (1 ~ 64), default 1] [legendary | l | 1 | true, default false]", 2);
    }

    @Override
    public void execute(ICommandSender sender, String[] args) throws CommandException {
        // More than five arguments is rejected with the invalid-command message and the usage
        // text.
        if (args.length > 5) {
            sender.func_145747_a(format(TextFormatting.RED, "pixelmon.command.general.invalid"));
            endCommand(this.func_71518_a(sender));
        }
        else {
            EntityPlayerMP player;
            // With no arguments the sender itself must be the player; otherwise the first argument
            // names the target.
            if (args.length == 0) player = requireEntityPlayer(sender);
            else player = requireEntityPlayer(args[0]);

            int minCard = 1, maxCard = 1, boxCount = 1;
            try {
                if (args.length >= 2)
                    minCard = Math.min(64, Math.max(0, Integer.parseInt(args[1])));

                // max card count defaults to the min card count
                maxCard = minCard;

                if (args.length >= 3)
                    maxCard = Math.min(64, Math.max(minCard, Integer.parseInt(args[2])));

                if (args.length >= 4)
                    boxCount = Math.min(64, Math.max(1, Integer.parseInt(args[3])));
            } catch (NumberFormatException ignored) {
                sender.func_145747_a(format(TextFormatting.RED, "pixelmon.command.general.invalid"));
                endCommand(this.func_71518_a(sender));
            }

            // Case-insensitive match of legendary, legend, l or true, or exactly "1". Only a fifth
            // argument is checked, and any other word gives false.
            boolean legendary = args.length == 5 && (args[4].toLowerCase(Locale.ROOT).equals("legendary") || args[4].toLowerCase(Locale.ROOT).equals("legend") ||
                    args[4].toLowerCase(Locale.ROOT).equals("l") || args[4].equals("1") || args[4].toLowerCase(Locale.ROOT).equals("true"));

            // Index 0 is the position of the player argument in args.
            resendWithMultipleTargets(sender, args, 0);

            ItemStack stack = CardBoxItem.CardData.toStack(new CardBoxItem.CardData(minCard, maxCard, legendary));
            stack.func_190920_e(boxCount);
            if (!player.func_191521_c(stack)) {
                player.func_71019_a(stack, false);
            }
        }
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        // The first argument completes from usernames; later ones fall back to tabComplete.
        if (args.length == 1) return tabCompleteUsernames(args);
        return tabComplete(args);
    }
}
