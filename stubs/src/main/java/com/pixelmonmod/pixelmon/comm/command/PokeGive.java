// Stand-in for Pixelmon: /pokegive <player> <species> [lvl:N] [s] puts a new Pokemon into the player's party.
package com.pixelmonmod.pixelmon.comm.command;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerCommand;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentTranslation;

public class PokeGive extends PlayerCommand {
    @Override
    public String func_71517_b() {
        return "pokegive";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        usageUnless(args.length >= 2, sender);
        EntityPlayerMP player = player(server, args[0]);
        EnumSpecies species = EnumSpecies.getFromNameAnyCase(args[1]);
        if (species == null) {
            throw new CommandException("pixelmon.command.general.notfound", args[1]);
        }
        Pokemon pokemon = Pixelmon.pokemonFactory.create(species);
        // Only lvl:N and s are read here, and any other argument is skipped, while Pixelmon's
        // /pokegive parses a full Pokémon spec.
        for (int i = 2; i < args.length; i++) {
            if (args[i].startsWith("lvl:")) {
                pokemon.setLevel(Integer.parseInt(args[i].substring(4)));
            } else if (args[i].equals("s")) {
                pokemon.setShiny(true);
            }
        }
        Pixelmon.storageManager.getParty(player).add(pokemon);
        sender.func_145747_a(new TextComponentTranslation("pixelmon.command.give.givesuccess", player.func_70005_c_(), species.name));
    }
}
