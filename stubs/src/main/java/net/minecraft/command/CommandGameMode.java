// Stand-in for Minecraft 1.12.2: /gamemode <survival|creative|adventure|spectator|0-3> [player]; only creative is told apart here.
package net.minecraft.command;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentTranslation;

public class CommandGameMode extends PlayerCommand {
    private static final List<String> MODES = Arrays.asList("survival", "creative", "adventure", "spectator");

    @Override
    public String func_71517_b() {
        return "gamemode";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        usageUnless(args.length == 1 && sender instanceof EntityPlayerMP || args.length == 2, sender);
        int mode = MODES.indexOf(args[0].toLowerCase());
        if (mode < 0 && args[0].matches("[0-3]")) {
            mode = Integer.parseInt(args[0]);
        }
        if (mode < 0) {
            throw new CommandException("commands.gamemode.usage");
        }
        EntityPlayerMP player = args.length == 2 ? player(server, args[1]) : (EntityPlayerMP) sender;
        player.field_71075_bZ.field_75098_d = mode == 1;
        // This always sends the ".other" message with the lowercase English mode name; Minecraft
        // sends ".self" when the sender changes its own mode.
        sender.func_145747_a(new TextComponentTranslation("commands.gamemode.success.other", player.func_70005_c_(), MODES.get(mode)));
    }
}
