// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): base of commands (name/usage/permission level, player look-up, message helpers).
package com.pixelmonmod.pixelmon.api.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.FMLCommonHandler;

public abstract class PixelmonCommand extends CommandBase {
    private final String name;
    private final String usage;
    private final int permissionLevel;
    /** The server of the last run; the FML server instance is used before any run. */
    private MinecraftServer server;

    public PixelmonCommand(String name, String usage, int permissionLevel) {
        this.name = name;
        this.usage = usage;
        this.permissionLevel = permissionLevel;
    }

    @Override
    public String func_71517_b() {
        return name;
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return usage;
    }

    @Override
    public int func_82362_a() {
        return permissionLevel;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        this.server = server;
        execute(sender, args);
    }

    protected abstract void execute(ICommandSender sender, String[] args) throws CommandException;

    /** Always throws: stops the command and shows the message (a key or text) to the sender. */
    public static void endCommand(String message, Object... args) throws CommandException {
        throw new CommandException(message, args);
    }

    /** A translated message in the given colour. */
    public static TextComponentTranslation format(TextFormatting color, String key, Object... args) {
        TextComponentTranslation component = new TextComponentTranslation(key, args);
        component.func_150256_b().func_150238_a(color);
        return component;
    }

    private MinecraftServer server() {
        return server != null ? server : FMLCommonHandler.instance().getMinecraftServerInstance();
    }

    /** The online player with this name (ignoring case), or null. */
    public EntityPlayerMP getEntityPlayer(String name) {
        MinecraftServer server = server();
        return server == null ? null : server.func_184103_al().func_152612_a(name);
    }

    /** The online player with this name; throws when there is none. */
    public EntityPlayerMP requireEntityPlayer(String name) throws CommandException {
        EntityPlayerMP player = getEntityPlayer(name);
        if (player == null) endCommand("commands.generic.player.notFound", name);
        return player;
    }

    /** The sender as a player; throws when the sender is not one. */
    public EntityPlayerMP requireEntityPlayer(ICommandSender sender) throws CommandException {
        if (!(sender instanceof EntityPlayerMP)) endCommand("commands.generic.player.unspecified");
        return (EntityPlayerMP) sender;
    }

    /** Target selectors are not supported here, so the command always goes on with the argument as given. */
    public void resendWithMultipleTargets(ICommandSender sender, String[] args, int targetIndex) throws CommandException {
    }

    /** The options that start with the last argument (ignoring case). */
    public static List<String> tabComplete(String[] args, String... options) {
        return func_175762_a(args, Arrays.asList(options));
    }

    /** Names of online players that start with the last argument. */
    public List<String> tabCompleteUsernames(String[] args) {
        List<String> names = new ArrayList<String>();
        MinecraftServer server = server();
        if (server != null) {
            for (EntityPlayerMP player : server.func_184103_al().func_181057_v()) {
                names.add(player.func_70005_c_());
            }
        }
        return func_175762_a(args, names);
    }

    /** Species names that start with the last argument. */
    public static List<String> tabCompletePokemon(String[] args) {
        List<String> names = new ArrayList<String>();
        for (EnumSpecies species : EnumSpecies.values()) {
            names.add(species.name);
        }
        return func_175762_a(args, names);
    }
}
