// Stand-in for Minecraft 1.12.2: shared parts of the vanilla commands the launcher offers (level 2, player lookup).
package net.minecraft.command;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public abstract class PlayerCommand extends CommandBase {
    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "commands." + func_71517_b() + ".usage";
    }

    protected EntityPlayerMP player(MinecraftServer server, String name) throws CommandException {
        EntityPlayerMP player = server.func_184103_al().func_152612_a(name);
        if (player == null) {
            throw new CommandException("commands.generic.player.notFound", name);
        }
        return player;
    }

    protected void usageUnless(boolean ok, ICommandSender sender) throws CommandException {
        if (!ok) {
            // Minecraft throws WrongUsageException here instead.
            throw new CommandException(func_71518_a(sender));
        }
    }
}
