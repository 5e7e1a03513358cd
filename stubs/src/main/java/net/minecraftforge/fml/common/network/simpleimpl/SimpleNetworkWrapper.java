// Stand-in for Minecraft Forge 1.12.2: a loopback channel; a message is encoded when sent, and decoded into a new instance and handled when the host delivers what is pending.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    /** The player whose client sends with sendToServer (set by the launcher or a test). */
    public static EntityPlayerMP clientPlayer;
    /** Sent messages not yet handled: as over a network, the other side handles them after the sender's current work is done. */
    private static final Queue<Runnable> pending = new ConcurrentLinkedQueue<Runnable>();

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
        final ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        final IMessage received = newInstance(message.getClass());
        pending.add(() -> {
            received.fromBytes(buf);
            MessageContext ctx = receivingSide == Side.SERVER ? new MessageContext(player, Side.SERVER) : new MessageContext(null, Side.CLIENT);
            IMessage reply = handler.onMessage(received, ctx);
            if (reply != null) {
                deliver(reply, receivingSide == Side.CLIENT ? Side.SERVER : Side.CLIENT, player);
            }
        });
    }

    /** The host, after each action and tick: the messages sent so far are handled, in order, and so are those their handling sends. */
    public static void deliverPending() {
        for (Runnable delivery = pending.poll(); delivery != null; delivery = pending.poll()) {
            delivery.run();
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
