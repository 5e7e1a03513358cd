/*
 * Client-to-server message of two ints and a block position, sent as five ints; the handler turns
 * it into a slot action on an XP farm.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PositionMessage implements IMessage {
    int windowId;
    int slotIndex;
    BlockPos pos;

    public PositionMessage() {
        // The no-argument constructor is what the network layer instantiates before fromBytes
        // overwrites all three fields.
        this(-1, -1, BlockPos.field_177992_a);
    }

    public PositionMessage(int $windowId, int $slotIndex, BlockPos $pos) {
        windowId = $windowId;
        slotIndex = $slotIndex;
        pos = $pos;
    }

    @Override
    public void fromBytes(ByteBuf $buf) {
        windowId = $buf.readInt();
        slotIndex = $buf.readInt();
        // Reads x, y, z in the order toBytes writes them; the wire layout is windowId, slotIndex,
        // x, y, z, five ints or 20 bytes.
        pos = new BlockPos($buf.readInt(), $buf.readInt(), $buf.readInt());
    }

    @Override
    public void toBytes(ByteBuf $buf) {
        $buf.writeInt(windowId);
        $buf.writeInt(slotIndex);
        $buf.writeInt(pos.func_177958_n());
        $buf.writeInt(pos.func_177956_o());
        $buf.writeInt(pos.func_177952_p());
    }

    public static class Handler implements IMessageHandler<PositionMessage, IMessage> {
        @Override
        public IMessage onMessage(PositionMessage $message, MessageContext $ctx) {
            // On the server's thread, the XP farm at the position (within reach) does the slot action
            // for the party index (windowId) and slot type (slotIndex); no reply is sent.
            EntityPlayerMP player = $ctx.getServerHandler().player; 
            // The lambda runs later on the server's main thread, since the handler itself runs on
            // the network thread and must not touch the world.
            player.func_71121_q().func_152344_a(() -> {
                TileEntity tile = player.field_70170_p.func_175625_s($message.pos);
                // The 64.0 bound is a squared distance, so 8 blocks; the slotIndex bounds check
                // keeps the values() lookup from throwing on a bad index.
                if (tile instanceof XpFarmTileEntity && player.func_174818_b($message.pos) <= 64.0D
                        && $message.slotIndex >= 0 && $message.slotIndex < XpFarmTileEntity.SlotType.values().length) {
                    ((XpFarmTileEntity) tile).slotAction(player, $message.windowId, XpFarmTileEntity.SlotType.values()[$message.slotIndex]);
                }
            });
            return null;
        }
    }
}
