/*
 * Network message carrying one string; the receiving side logs it as a warning through
 * PixelmonWorkshops.logger on the client's main thread.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import org.apache.logging.log4j.Level;

public class LogMessage implements IMessage {

    private String message;

    /**
     * The no-argument constructor lets the network layer build an empty message before fromBytes
     * fills in the text.
     */
    public LogMessage() {
        this("");
    }

    public LogMessage(String $message) {
        message = $message;
    }

    @Override
    public void fromBytes(ByteBuf $bbuf) {
        message = ByteBufUtils.readUTF8String($bbuf);
    }

    @Override
    public void toBytes(ByteBuf $bbuf) {
        ByteBufUtils.writeUTF8String($bbuf, message);
    }

    public static class Handler implements IMessageHandler<LogMessage, IMessage> {
        @Override
        public IMessage onMessage(LogMessage message, MessageContext ctx) {
            // Logging is scheduled onto the client thread rather than run on the network thread;
            // returning null sends no reply.
            Minecraft.func_71410_x().func_152344_a(() -> PixelmonWorkshops.logger.log(Level.WARN, message.message));
            return null;
        }
    }
}
