/*
 * Edits the conditions stored on a RewardRule, choosing them by rule name and check type. args[0]
 * names the rule, args[1] is add or remove, args[2] is species, shiny, legendary or boss, and add
 * also takes a value in args[3]. The top-level method checks for at least three arguments and
 * dispatches. Each branch then checks its own exact argument count, maps the keyword to a
 * RewardRule.Check and changes the rule. It then calls RewardRule.saveAsync and sends the sender a
 * coloured summary. Malformed arguments throw a CommandException that carries the usage text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class ConditionCommand extends CommandBase {

	@Override
	public String func_71517_b() {
		return "condition";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return TextFormatting.AQUA + "/pw_tops edit condition <name> add <species|shiny|legendary|boss> <value>"
				+ TextFormatting.GREEN + " - add a new condition for top" + "\n" + TextFormatting.AQUA
				+ "/pw_tops edit condition <name> remove <species|shiny|legendary|boss>" + TextFormatting.GREEN
				+ " - remove selected condition";
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
		// Fewer than three arguments can't hold a name, an action and a check type. The usage text
		// is thrown as the error message.
		if (args.length < 3) {
			throw new CommandException(func_71518_a(sender));
		}

		// The action is matched case-insensitively, so "ADD" works like "add". Any other word
		// throws the usage text before a rule is touched.
		switch (args[1].toLowerCase()) {
		case "add":
			addCondition(server, sender, args);
			break;

		case "remove":
			removeCondition(server, sender, args);
			break;

		default:
			throw new CommandException(func_71518_a(sender));
		}
	}

	private void addCondition(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
		if (args.length != 4)
			throw new CommandException(func_71518_a(sender));

		// The value returned here, not the raw args[0], is used as the map key and shown in the
		// reply.
		String wrapper = TopsCommand.validateName(args[0], true);
		RewardRule.Check type = null;

		// Maps the keyword case-insensitively onto a Check; for example "Shiny" becomes SHINY. An
		// unknown keyword throws here, before anything is changed or saved.
		switch (args[2].toLowerCase()) {
		case "species":
			type = RewardRule.Check.SPECIES;
			break;

		case "shiny":
			type = RewardRule.Check.SHINY;
			break;

		case "legendary":
			type = RewardRule.Check.LEGENDARY;
			break;

		case "boss":
			type = RewardRule.Check.BOSS;
			break;

		default:
			throw new CommandException(func_71518_a(sender));
		}

		RewardRule wr = RewardRule.rules.get(wrapper);
		// Works on a copy of the current values, or an empty list, and passes it to addCondition.
		// Duplicates are not checked, so the same value can be added twice.
		List<String> conditions = new ArrayList<>(wr.getConditions().getOrDefault(type, new ArrayList<>()));
		conditions.add(args[3]);

		wr.addCondition(type, conditions);
		// The save is requested only after the rule has been updated, so a rejected command causes
		// no save.
		RewardRule.saveAsync();

		// The reply lists every value now held for the check, with yellow commas and aqua values;
		// for example values a and b appear as [a, b].
		sender.func_145747_a(new TextComponentString(String.format(
				TextFormatting.YELLOW + "Top wrapper " + TextFormatting.AQUA + "%s"
						+ TextFormatting.YELLOW + ": updated values for " + TextFormatting.AQUA + "%s"
						+ TextFormatting.YELLOW + ". Values: [" + TextFormatting.AQUA + "%s"
						+ TextFormatting.YELLOW + "]",
				wrapper, type.name(), String.join(TextFormatting.YELLOW + ", " + TextFormatting.AQUA, conditions))));
	}

	private void removeCondition(MinecraftServer server, ICommandSender sender, String[] args)
			throws CommandException {
		// removeCondition receives only the type and no value. That is why remove takes exactly
		// three arguments, with nothing after the keyword.
		if (args.length != 3)
			throw new CommandException(func_71518_a(sender));

		String wrapper = TopsCommand.validateName(args[0], true);
		RewardRule.Check type = null;

		switch (args[2].toLowerCase()) {
		case "species":
			type = RewardRule.Check.SPECIES;
			break;

		case "shiny":
			type = RewardRule.Check.SHINY;
			break;

		case "legendary":
			type = RewardRule.Check.LEGENDARY;
			break;

		case "boss":
			type = RewardRule.Check.BOSS;
			break;

		default:
			throw new CommandException(func_71518_a(sender));
		}

		// The lookup result is used directly, so the rule name must already exist in
		// RewardRule.rules.
		RewardRule.rules.get(wrapper).removeCondition(type);
		RewardRule.saveAsync();

		// type.name() gives the constant name, for example BOSS, for the confirmation text.
		sender.func_145747_a(new TextComponentString(
				String.format(
						TextFormatting.YELLOW + "Top wrapper " + TextFormatting.AQUA + "%s" + TextFormatting.YELLOW
								+ ": removed identifier " + TextFormatting.AQUA + "%s" + TextFormatting.YELLOW + ".",
						wrapper, type.name())));
	}

}
