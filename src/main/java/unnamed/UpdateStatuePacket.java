/*
 * Carries statue settings from the client's statue screen to the server, where the handler checks
 * them against the container the player has open. The seven fields travel in one fixed order that
 * fromBytes must mirror. The handler defers its work to the server world's scheduled tasks, then
 * clamps size and offset to configured bounds, keeps locked options at the statue's current
 * values, warns the player if anything changed, and applies the result to the tile.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Sent by the statue screen when the player saves: the new statue settings for the statue whose
 * container the player has open.
 */
public class UpdateStatuePacket implements IMessage {
    private String name;
    private float size;
    private float offset;
    private boolean shiny;
    private boolean idle;
    private boolean animated;
    private boolean visible;

    public UpdateStatuePacket() {
        // The no-argument form is what the network layer builds before fromBytes fills it; idle
        // and visible default to true.
        this("", 0.0f, 0.0f, false, true, false, true);
    }

    public UpdateStatuePacket(String name, float size, float offset, boolean shiny, boolean idle, boolean animated, boolean visible) {
        this.name = name;
        this.size = size;
        this.offset = offset;
        this.shiny = shiny;
        this.idle = idle;
        this.animated = animated;
        this.visible = visible;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Same order as toBytes.
        name = ByteBufUtils.readUTF8String(buf);
        // Reading in any other order than toBytes writes would shift every later field.
        size = buf.readFloat();
        offset = buf.readFloat();
        shiny = buf.readBoolean();
        idle = buf.readBoolean();
        animated = buf.readBoolean();
        visible = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, name);
        buf.writeFloat(size);
        buf.writeFloat(offset);
        buf.writeBoolean(shiny);
        buf.writeBoolean(idle);
        buf.writeBoolean(animated);
        buf.writeBoolean(visible);
    }

    public static class Handler implements IMessageHandler<UpdateStatuePacket, IMessage> {

        /**
         * The size is kept between STATUE_SIZE_MIN and the player's permitted maximum, and the
         * offset between STATUE_OFFSET_MIN and STATUE_OFFSET_MAX. Anything cut back answers with
         * the restricted message, as the screen does.
         */
        @Override
        public IMessage onMessage(UpdateStatuePacket message, MessageContext ctx) {
            // The player is taken on the network side, but container and tile are read only inside
            // the deferred task.
            EntityPlayerMP player = ctx.getServerHandler().player;
            player.func_71121_q().func_152344_a(() -> {
                // If the player has closed the statue screen or opened another container, the
                // message is dropped.
                if (!(player.field_71070_bA instanceof StatueContainer)) return;

                WorkshopStatueTileEntity tile = ((StatueContainer) player.field_71070_bA).getTileEntity();
                StatueContainer.StatueSettings unlocked = ((StatueContainer) player.field_71070_bA).getSettings();
                // Clamped to the configured minimum and the player's own maximum; with a maximum
                // of 2, a sent size of 5 becomes 2 and triggers the warning below.
                float size = Math.max(Config.statueMinScale, Math.min(message.size, WorkshopStatueTileEntity.getMaxSize(player)));
                float offset = Math.max(Config.statueOffsetMin, Math.min(message.offset, Config.statueOffsetMax));
                // An option the player has not unlocked keeps the statue's current value.
                boolean shiny = unlocked.shiny ? message.shiny : tile.isShiny();
                boolean animated = unlocked.animated ? message.animated : tile.isAnimated();
                boolean visible = unlocked.visibility ? message.visible : tile.isStatueVisible();
                // Any value that differs from what was sent sends the restricted chat message, but
                // the adjusted settings are still applied.
                if (size != message.size || offset != message.offset || shiny != message.shiny || animated != message.animated || visible != message.visible) {
                    player.func_145747_a(new TextComponentTranslation("chatmsg.statue.restricted"));
                }

                // The name and idle flag are applied as sent, with no check.
                tile.applySettings(new WorkshopStatueTileEntity.StatueSettings(message.name, size, offset, shiny, message.idle, animated, visible));
            });
            // Returning null sends no reply packet.
            return null;
        }
    }
}
