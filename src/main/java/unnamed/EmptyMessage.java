package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Packet with no payload; its arrival is the whole signal, so both serialisation methods read and
 * write nothing. The statue screen sends it when it opens, and the server answers with the
 * player's statue settings.
 */
public class EmptyMessage implements IMessage {
    @Override
    public void fromBytes(ByteBuf buf) {
    }

    @Override
    public void toBytes(ByteBuf buf) {
    }

    public static class Handler implements IMessageHandler<EmptyMessage, IMessage> {

        @Override
        public IMessage onMessage(EmptyMessage message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().player;
            // The open container is read on the server thread.
            player.func_71121_q().func_152344_a(() -> {
                if (player.field_71070_bA instanceof StatueContainer) {
                    sendContainerSync(player);
                }
            });
            return null;
        }

        private static void sendContainerSync(EntityPlayerMP player) {
            if (player.field_71070_bA instanceof StatueContainer)
                WorkshopNetwork.NETWORK.sendTo(new SettingsMessage(new StatueContainer.StatueSettings(player)), player);
        }

    }
}
