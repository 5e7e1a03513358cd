// Stand-in for Minecraft 1.12.2: the online players (their login and stats files), op list and whitelist of a server.
package net.minecraft.server.management;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.stats.StatisticsManagerServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();
    private final UserListOps ops = new UserListOps();
    private final UserListWhitelist whitelist = new UserListWhitelist();
    private boolean whiteListEnforced;

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** Puts the player online: into this list and, spawned, into its world (and so its player list); then FML posts the login. */
    public void addPlayer(EntityPlayerMP player) {
        players.add(player);
        player.field_70170_p.func_72838_d(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** getPlayerStatsFile: the player's stats, read from <world>/stats/<uuid>.json in the server's folder. */
    public StatisticsManagerServer getPlayerStatsFile(EntityPlayer player) {
        StatisticsManagerServer stats = new StatisticsManagerServer(new File(server.func_71238_n(),
                server.func_71218_a(0).func_72912_H().func_76065_j() + "/stats/" + player.func_110124_au() + ".json"));
        stats.readStatFile();
        return stats;
    }

    /** saveAllPlayerData (of the player data, the stats): the server saves them as it stops. */
    public void saveAllPlayerData() throws IOException {
        for (EntityPlayerMP player : players) {
            player.func_147099_x().saveStatFile();
        }
    }

    public List<EntityPlayerMP> func_181057_v() {
        return players;
    }

    public EntityPlayerMP func_152612_a(String username) {
        for (EntityPlayerMP player : players) {
            if (player.func_70005_c_().equalsIgnoreCase(username)) {
                return player;
            }
        }
        return null;
    }

    public UserListOps func_152603_m() {
        return ops;
    }

    public UserListWhitelist func_152599_k() {
        return whitelist;
    }

    public boolean func_72383_n() {
        return whiteListEnforced;
    }

    public void func_72371_a(boolean whitelistEnabled) {
        this.whiteListEnforced = whitelistEnabled;
    }

    /** Sends the message to the server console and to every online player. */
    public void func_148539_a(ITextComponent component) {
        server.func_145747_a(component);
        for (EntityPlayerMP player : players) {
            player.func_145747_a(component);
        }
    }
}
