// Stand-in for Minecraft Forge 1.12.2: side and server holder (settable).
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    private Side side = Side.SERVER;
    private Side effectiveSide;
    private MinecraftServer server;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getSide() {
        return side;
    }

    public void setSide(Side side) {
        this.side = side;
    }

    /** The effective side follows the physical side unless set on its own. */
    public Side getEffectiveSide() {
        return effectiveSide != null ? effectiveSide : side;
    }

    public void setEffectiveSide(Side effectiveSide) {
        this.effectiveSide = effectiveSide;
    }

    public MinecraftServer getMinecraftServerInstance() {
        return server;
    }

    public void setMinecraftServerInstance(MinecraftServer server) {
        this.server = server;
    }
}
