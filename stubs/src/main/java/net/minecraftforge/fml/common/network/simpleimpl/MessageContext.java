// Stand-in for Minecraft Forge 1.12.2: where a received message came in.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {
    /** The side that received the message. */
    public final Side side;
    private final NetHandlerPlayServer serverHandler;

    /** player: the sending player for a message received on the server, else null. */
    public MessageContext(EntityPlayerMP player, Side side) {
        this.side = side;
        this.serverHandler = side == Side.SERVER
                ? new NetHandlerPlayServer(FMLCommonHandler.instance().getMinecraftServerInstance(), null, player) : null;
    }

    /** The connection of the sending player; only for messages received on the server. */
    public NetHandlerPlayServer getServerHandler() {
        return serverHandler;
    }
}
