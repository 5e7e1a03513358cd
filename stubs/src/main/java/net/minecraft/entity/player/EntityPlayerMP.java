// Stand-in for Minecraft 1.12.2 + Forge: a player on the server.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.UserListOpsEntry;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatisticsManagerServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.NetworkRegistry;

/**
 * Its chat goes to System.out as "[<name>] <text>"; permissions come from the op list; stats come from the player list (the world's stats file);
 * openGui asks the registered GUI handlers.
 */
public class EntityPlayerMP extends EntityPlayer implements IContainerListener {
    private final MinecraftServer server;
    private final StatisticsManagerServer statsFile;
    private int currentWindowId;

    public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile) {
        super(world, profile);
        this.server = server;
        this.statsFile = server.func_184103_al().getPlayerStatsFile(this);
    }

    public WorldServer func_71121_q() {
        return (WorldServer) field_70170_p;
    }

    @Override
    public MinecraftServer func_184102_h() {
        return server;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        System.out.println("[" + func_70005_c_() + "] " + component.func_150260_c());
    }

    @Override
    public void func_146105_b(ITextComponent component, boolean actionBar) {
        func_145747_a(component);
    }

    /** True when the player is an op whose level is at least the one asked for. */
    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        UserListOpsEntry entry = server.func_184103_al().func_152603_m().func_152683_b(func_146103_bH());
        return permLevel <= 0 || entry != null && entry.func_152644_a() >= permLevel;
    }

    public StatisticsManagerServer func_147099_x() {
        return statsFile;
    }

    @Override
    public void func_71064_a(StatBase stat, int amount) {
        statsFile.func_150871_b(this, stat, amount);
    }

    @Override
    public void func_175145_a(StatBase stat) {
        statsFile.func_150873_a(this, stat, 0);
    }

    @Override
    public void func_71053_j() {
        field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }

    @Override
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        if (world.field_72995_K) {
            return; // a client world's screen, not a server container
        }
        Object element = NetworkRegistry.INSTANCE.getServerGuiElement(modGuiId, this, world, x, y, z);
        if (element instanceof Container) {
            Container container = (Container) element;
            currentWindowId = currentWindowId % 100 + 1;
            func_71053_j();
            field_71070_bA = container;
            windowProperties.clear();
            container.field_75152_c = currentWindowId;
            // FML: the player's client opens the screen of the same id before the container's values arrive.
            EntityPlayerSP client = Minecraft.func_71410_x().setClientPlayer(this);
            client.openGui(mod, modGuiId, client.field_70170_p, x, y, z);
            client.field_71070_bA.field_75152_c = currentWindowId;
            container.func_75132_a(this);
        }
    }

    /** The window properties (id to value) last sent for the open container, as its client screen holds them. */
    public final java.util.Map<Integer, Integer> windowProperties = new java.util.TreeMap<Integer, Integer>();

    /** A window property reaches the client's open container of that window (updateProgressBar). */
    @Override
    public void func_71112_a(Container container, int id, int value) {
        if (container == field_71070_bA) {
            windowProperties.put(id, value);
        }
        EntityPlayerSP client = Minecraft.func_71410_x().clientOf(this);
        if (client != null && client.field_71070_bA.field_75152_c == container.field_75152_c) {
            client.field_71070_bA.func_75137_b(id, value);
        }
    }
}
