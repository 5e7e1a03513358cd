// Stand-in for Minecraft 1.12.2: WorldServer (server-side World tied to its MinecraftServer).
package net.minecraft.world;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.server.MinecraftServer;

public class WorldServer extends World {
    private final MinecraftServer server;

    public WorldServer(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer func_73046_m() {
        return server;
    }

    /** tick: the world's total time advances by one. */
    public void func_72835_b() {
        func_72912_H().func_82572_b(func_72912_H().func_82573_f() + 1);
    }

    /** addScheduledTask: the stand-in has one thread, so the task runs now. */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        task.run();
        return Futures.immediateFuture(null);
    }
}
