/*
 * Root of the /pw_tops command tree, dispatching to six subcommands and answering usage requests
 * with one shared text. It also holds two static helpers. validateName lower-cases a top name,
 * checks its length and characters, and can check whether RewardRule.rules already holds it.
 * parseTrigger maps beat or catch to a RewardRule event.
 */
package unnamed;

import java.util.regex.Pattern;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraftforge.server.command.CommandTreeBase;

public class TopsCommand extends CommandTreeBase {

    /**
     * Applied after lower-casing, so only lower-case letters, digits and underscore pass; the
     * anchors require the whole name to match.
     */
    public static final Pattern NAME_PATTERN = Pattern.compile("^[a-z_0-9]+$");

    public TopsCommand() {
        addSubcommand(new ListTopsCommand());
        addSubcommand(new InfoCommand());
        addSubcommand(new AddTopCommand());
        addSubcommand(new PwTopsEditCommand());
        addSubcommand(new RemoveTopCommand());
        addSubcommand(new TopReloadCommand());
    }

    @Override
    public String func_71517_b() {
        return "pw_tops";
    }

    public static final String USAGE =
            "§b/pw_tops list [all|active|inactive]§a - see custom tops\n" +
                    "§b/pw_tops info <name>§a - get top info (trigger, conditions, expiration)\n" +
                    "§b/pw_tops add <name> <beat|catch>§a - create a new custom top with selected trigger\n" +
                    "§b/pw_tops edit trigger <name> <beat|catch>§a - change task trigger\n" +
                    "§b/pw_tops edit condition <name> add <species|shiny|legendary|boss> <value>§a - add a new condition for top\n" +
                    "§b/pw_tops edit condition <name> remove <species|shiny|legendary|boss>§a - remove selected condition\n" +
                    "§b/pw_tops edit expire <name> <now|infinite|01.01.2023>§a - set top expiration date to expired/never expired/new expiration date\n" +
                    "§b/pw_tops remove <name> [-total]§a - remove top. If §b-total§a flag given, also remove players top activity data\n" +
                    "§b/pw_tops reload [name]§a - reload selected top (or all active tops, if name not given)";

    @Override
    public String func_71518_a(ICommandSender sender) {
        return USAGE;
    }

    // mustExist0: null skips the existence check, true requires the top to exist, false requires it to be absent
    public static String validateName(String name, Boolean mustExist0) throws CommandException {
        // Collapses the tri-state to a plain boolean; null becomes false here but is still told
        // apart by the existence check below.
        final boolean mustExist = mustExist0 != null && mustExist0;

        // The returned key is this lower-cased form, while error messages quote the name as typed.
        String key = name.toLowerCase();

        // Checks run in order (empty, longer than 16, bad characters, existence) and the first
        // failure throws. For "My-Top" the lowered "my-top" fails the pattern on its hyphen.
        if (key.length() == 0) {
            throw new CommandException("Wrapper name might not be empty");
        } else if (key.length() > 16) {
            throw new CommandException("Wrapper name is too long. Peek a name with length 1 to 16 symbols");
        } else if (!NAME_PATTERN.matcher(key).matches()) {
            throw new CommandException("Incorrect top name. Wrapper name may only contain symbols a-z, 0-9 and _");
        } else if (mustExist0 != null && mustExist != RewardRule.rules.containsKey(key)) {
            if (!mustExist) throw new CommandException(String.format("Wrapper with name \"%s\" is already exists", name));
            else throw new CommandException(String.format("Wrapper with name \"%s\" not exist", name));
        }

        return key;
    }

    public static RewardRule.Event parseTrigger(String arg, String errorMessage) throws CommandException {
        // Case-insensitive, so "BEAT" and "Catch" both parse; anything else throws with the
        // caller's message.
        switch (arg.toLowerCase()) {
            case "beat":    return RewardRule.Event.BEAT;
            case "catch":   return RewardRule.Event.CATCH;

            default:
                throw new CommandException(errorMessage);
        }
    }
}
