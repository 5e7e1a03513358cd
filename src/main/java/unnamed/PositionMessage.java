package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Carries a window id, a slot index and a block position, sent as five ints.
 */
public class PositionMessage implements IMessage {
    int windowId;
    int slotIndex;
    BlockPos pos;

    /**
     * Placeholder values -1, -1 and BlockPos.field_177992_a stay until fromBytes overwrites them.
     */
    public PositionMessage() {
        this(-1, -1, BlockPos.field_177992_a);
    }

    public PositionMessage(int $windowId, int $slotIndex, BlockPos $pos) {
        windowId = $windowId;
        slotIndex = $slotIndex;
        pos = $pos;
    }

    @Override
    public void fromBytes(ByteBuf $buf) {
        // Read order must match toBytes: window id, slot index, then the three coordinates.
        windowId = $buf.readInt();
        slotIndex = $buf.readInt();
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
            // Receiving this message has no effect, and no reply is sent.
            return null;
        }
    }
}
