// Stand-in for Minecraft 1.12.2: /op <player> gives an online player operator level 4.
package net.minecraft.command.server;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerCommand;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.UserListOpsEntry;
import net.minecraft.util.text.TextComponentTranslation;

public class CommandOp extends PlayerCommand {
    @Override
    public String func_71517_b() {
        return "op";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        usageUnless(args.length == 1, sender);
        EntityPlayerMP player = player(server, args[0]);
        // Level fixed at 4 with no limit bypass; Minecraft uses the server's op level setting.
        server.func_184103_al().func_152603_m().func_152687_a(new UserListOpsEntry(player.func_146103_bH(), 4, false));
        sender.func_145747_a(new TextComponentTranslation("commands.op.success", player.func_70005_c_()));
    }
}
