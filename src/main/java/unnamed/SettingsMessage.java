package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SettingsMessage
implements IMessage
{
    private StatueContainer.StatueSettings settings;

    /**
     * The empty constructor gives fromBytes an instance to fill.
     */
    public SettingsMessage() {
        this.settings = new StatueContainer.StatueSettings();
    }

    public SettingsMessage(StatueContainer.StatueSettings settings) {
        this.settings = settings;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Fields must be read in the same order toBytes writes them: one float, then shiny,
        // animated and visibility.
        this.settings = new StatueContainer.StatueSettings(buf.readFloat(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean());
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeFloat(this.settings.sizeMax);
        buf.writeBoolean(this.settings.shiny);
        buf.writeBoolean(this.settings.animated);
        buf.writeBoolean(this.settings.visibility);
    }

    public StatueContainer.StatueSettings getSettings() {
        return this.settings;
    }

    public static class Handler
    implements IMessageHandler<SettingsMessage, IMessage> {
        @Override
        public IMessage onMessage(SettingsMessage message, MessageContext context) {
            // This runs on the client and reads the local player. Settings are applied only when a
            // StatueContainer is open, and are otherwise dropped.
            Minecraft.func_71410_x().func_152344_a(() -> {
                EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
                if (player.field_71070_bA instanceof StatueContainer) {
                    ((StatueContainer) player.field_71070_bA).setSettings(message.getSettings());
                }
            });

            // No reply is sent.
            return null;
        }
    }

}
