// Stand-in for Minecraft Forge 1.12.2: a loopback channel; messages are encoded, decoded into a new instance and handled at once.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    /** The player whose client sends with sendToServer (set by the launcher or a test). */
    public static EntityPlayerMP clientPlayer;

    private final String channelName;
    private final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
    private final Map<Class<?>, IMessageHandler<IMessage, IMessage>> serverHandlers = new HashMap<Class<?>, IMessageHandler<IMessage, IMessage>>();
    private final Map<Class<?>, IMessageHandler<IMessage, IMessage>> clientHandlers = new HashMap<Class<?>, IMessageHandler<IMessage, IMessage>>();

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<? super REQ, ? extends REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        registerMessage(newInstance(messageHandler), requestMessageType, discriminator, side);
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        discriminators.put(requestMessageType, discriminator);
        (side == Side.CLIENT ? clientHandlers : serverHandlers).put(requestMessageType, (IMessageHandler<IMessage, IMessage>) messageHandler);
    }

    /** The discriminator a message type was registered with, or null. */
    public Integer getDiscriminator(Class<? extends IMessage> type) {
        return discriminators.get(type);
    }

    /** Server to the player's client: handled by the Side.CLIENT handler. */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(message, Side.CLIENT, player);
    }

    /** Client to server: handled by the Side.SERVER handler, the sender being clientPlayer. */
    public void sendToServer(IMessage message) {
        deliver(message, Side.SERVER, clientPlayer);
    }

    /** A reply goes back the other way over the same connection. A message without a handler on the receiving side is dropped. */
    private void deliver(IMessage message, Side receivingSide, EntityPlayerMP player) {
        if (!discriminators.containsKey(message.getClass())) {
            throw new IllegalArgumentException("Undefined discriminator for message type " + message.getClass().getName() + " in channel " + channelName);
        }
        IMessageHandler<IMessage, IMessage> handler = (receivingSide == Side.CLIENT ? clientHandlers : serverHandlers).get(message.getClass());
        if (handler == null) {
            return;
        }
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        IMessage received = newInstance(message.getClass());
        received.fromBytes(buf);
        MessageContext ctx = receivingSide == Side.SERVER ? new MessageContext(player, Side.SERVER) : new MessageContext(null, Side.CLIENT);
        IMessage reply = handler.onMessage(received, ctx);
        if (reply != null) {
            deliver(reply, receivingSide == Side.CLIENT ? Side.SERVER : Side.CLIENT, player);
        }
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Cannot instantiate " + type.getName(), e);
        }
    }
}
