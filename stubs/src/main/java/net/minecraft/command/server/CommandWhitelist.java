// Stand-in for Minecraft 1.12.2: /whitelist on|off|add <player>|remove <player>.
package net.minecraft.command.server;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerCommand;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerList;
import net.minecraft.server.management.UserListWhitelistEntry;
import net.minecraft.util.text.TextComponentTranslation;

public class CommandWhitelist extends PlayerCommand {
    @Override
    public String func_71517_b() {
        return "whitelist";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        usageUnless(args.length >= 1, sender);
        PlayerList list = server.func_184103_al();
        if (args[0].equals("on") || args[0].equals("off")) {
            list.func_72371_a(args[0].equals("on"));
            sender.func_145747_a(new TextComponentTranslation(args[0].equals("on") ? "commands.whitelist.enabled" : "commands.whitelist.disabled"));
            return;
        }
        // Minecraft also has list and reload, and finds add or remove targets through the profile
        // cache even when they are offline.
        usageUnless(args.length == 2 && (args[0].equals("add") || args[0].equals("remove")), sender);
        EntityPlayerMP player = player(server, args[1]);
        if (args[0].equals("add")) {
            list.func_152599_k().func_152687_a(new UserListWhitelistEntry(player.func_146103_bH()));
        } else {
            list.func_152599_k().func_152684_c(player.func_146103_bH());
        }
        sender.func_145747_a(new TextComponentTranslation("commands.whitelist." + args[0] + ".success", player.func_70005_c_()));
    }
}
