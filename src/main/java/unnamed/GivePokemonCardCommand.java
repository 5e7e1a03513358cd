/*
 * Server command that gives a named player a stack of pokemon cards for one species, chosen by
 * name or by dex number, with an optional count. Execution checks the argument count, resolves the
 * target player, picks the species and count, then builds the card through the PokemonCard item.
 * The stack goes to func_191521_c, and to func_71019_a when that returns false. Tab completion
 * offers usernames for the first argument and pokemon for the second.
 */
package unnamed;

import com.pixelmonmod.pixelmon.api.command.PixelmonCommand;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;

public class GivePokemonCardCommand extends PixelmonCommand {

    public GivePokemonCardCommand() {
        // The usage text documents the accepted count range of 1 to 64, with 1 when omitted.
        super("givepokemoncard", "/givepokemoncard <player> <pokemon name | pokemon number> [count (1 ~ 64), default 1]", 2);
    }

    @Override
    public void execute(final ICommandSender sender, final String[] args) throws CommandException {
        // Only two or three arguments are accepted: player, pokemon, optional count.
        if(args.length != 2 && args.length != 3) {
            sender.func_145747_a(format(TextFormatting.RED, "pixelmon.command.general.invalid"));
            endCommand(func_71518_a(sender));
        } else {
            String playerUsername = args[0];
            String pokemonName = args[1];
            String count = args.length == 3 ? args[2] : "1";
            // Index 0 is the position of the player argument.
            resendWithMultipleTargets(sender, args, 0);
            EntityPlayerMP player = requireEntityPlayer(playerUsername);

            // The lookup ignores case and yields null on no match, which triggers the dex-number
            // fallback below.
            EnumSpecies species = EnumSpecies.getFromNameAnyCase(pokemonName);
            int cardCount = 0;
            // One catch covers both the count parse and the dex parse, so "abc" as count or as an
            // unknown non-numeric name both end with the same invalid message.
            try {
                cardCount = Integer.parseInt(count);
                // Range is inclusive: 1 and 64 pass, 0 or 65 are rejected.
                if (cardCount <= 0 || cardCount > 64) {
                    sender.func_145747_a(format(TextFormatting.RED, "pixelmon.command.general.invalid"));
                    endCommand(func_71518_a(sender));
                }
                if (species == null) {
                    species = EnumSpecies.getFromDex(Integer.parseInt(pokemonName));
                }
                if (species == null) {
                    sender.func_145747_a(format(TextFormatting.RED, "pixelmon.command.general.invalid"));
                    endCommand(func_71518_a(sender));
                }
            } catch (NumberFormatException e) {
                sender.func_145747_a(format(TextFormatting.RED, "pixelmon.command.general.invalid"));
                endCommand(func_71518_a(sender));
            }
            // The card is keyed by the enum constant's name, not by the text the sender typed.
            ItemStack card = ((PokemonCard)WorkshopItems.pokemonCard).createCard(species.name);
            card.func_190920_e(cardCount);
            if (!player.func_191521_c(card)) {
                player.func_71019_a(card, false);
            }
        }
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos blockPos) {
        // Argument positions past the second fall back to the generic completion.
        if(args.length == 1) {
            return tabCompleteUsernames(args);
        } else if(args.length == 2) {
            return tabCompletePokemon(args);
        }
        return tabComplete(args);
    }
}
