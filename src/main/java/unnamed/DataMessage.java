/*
 * Carries a string key and two long values to the client, where the handler stores them through
 * PortablePokehealerItem.CooldownTracker.setCooldown on the client's main thread. toBytes and
 * fromBytes must use the same field order (UTF-8 key, then first, then second), or the longs are
 * read from the wrong bytes.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class DataMessage implements IMessage {
    private String key;
    private long firstValue, secondValue;

    /**
     * The no-argument constructor lets the network layer create an empty message that fromBytes
     * then fills.
     */
    public DataMessage() {
        this("",0, 0);
    }

    public DataMessage(String key, long first, long second) {
        this.key = key;
        this.firstValue = first;
        this.secondValue = second;
    }

    @Override
    public void fromBytes(ByteBuf in) {
        this.key = ByteBufUtils.readUTF8String(in);
        this.firstValue = in.readLong();
        this.secondValue = in.readLong();
    }

    @Override
    public void toBytes(ByteBuf out) {
        ByteBufUtils.writeUTF8String(out, key);
        out.writeLong(firstValue);
        out.writeLong(secondValue);
    }

    public static class MessageHandler implements IMessageHandler<DataMessage, IMessage> {

        @Override
        public IMessage onMessage(DataMessage message, MessageContext ctx) {
            return handle(message, ctx);
        }

        /**
         * The received fields are read inside the scheduled task, not on the network thread that
         * decoded them.
         */
        private IMessage handle(DataMessage data, MessageContext ctx) {
            // apply the values on the client thread
            Minecraft.func_71410_x().func_152344_a(() -> {
                PortablePokehealerItem.CooldownTracker.setCooldown(data.key, data.firstValue, data.secondValue);
            });
            // Returns null, so no reply message is sent back.
            return null;
        }

    }
}
