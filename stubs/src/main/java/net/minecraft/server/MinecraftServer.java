// Stand-in for Minecraft 1.12.2: the server, with one overworld, the player list and the command manager.
package net.minecraft.server;

import java.io.File;
import java.util.concurrent.Callable;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.command.CommandGameMode;
import net.minecraft.command.CommandGive;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.server.CommandOp;
import net.minecraft.command.server.CommandWhitelist;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;

/**
 * It is the console command sender ("Server"); its chat goes to System.out as "[Server] <text>".
 */
public class MinecraftServer implements ICommandSender {
    private final WorldServer overworld;
    private final PlayerList playerList;
    private final CommandHandler commandManager;
    private final File dataDirectory;

    /** A server whose folder (where the world and the mods' data live) is dataDirectory; it offers the vanilla commands the launcher needs. */
    public MinecraftServer(File dataDirectory) {
        this.dataDirectory = dataDirectory;
        this.overworld = new WorldServer(this);
        this.playerList = new PlayerList(this);
        this.commandManager = new CommandHandler(this);
        commandManager.func_71560_a(new CommandOp());
        commandManager.func_71560_a(new CommandWhitelist());
        commandManager.func_71560_a(new CommandGameMode());
        commandManager.func_71560_a(new CommandGive());
    }

    public File func_71238_n() {
        return dataDirectory;
    }

    public WorldServer func_71218_a(int dimension) {
        return overworld;
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    public ICommandManager func_71187_D() {
        return commandManager;
    }

    /** Runs the task now, on the calling thread, and returns its already completed result. */
    public <V> ListenableFuture<V> func_175586_a(Callable<V> callable) {
        try {
            return Futures.immediateFuture(callable.call());
        } catch (Exception e) {
            return Futures.immediateFailedFuture(e);
        }
    }

    @Override
    public String func_70005_c_() {
        return "Server";
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        System.out.println("[" + func_70005_c_() + "] " + component.func_150260_c());
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        return true;
    }

    @Override
    public MinecraftServer func_184102_h() {
        return this;
    }
}
