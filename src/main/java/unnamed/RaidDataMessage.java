package unnamed;

import com.pixelmonmod.pixelmon.battles.attacks.AttackBase;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class RaidDataMessage implements IMessage {
	
	int level;
	int attackId;
	
	int x, y, z;
	
	
	/**
	 * A null tile, negative level or null attack leaves level and attackId at -1, so toBytes sends
	 * only the false flag.
	 */
	public RaidDataMessage(StatueTile tile, int level, AttackBase attack) {
		super();
		
		if(tile == null || level < 0 || attack == null) {
			this.attackId = -1;
			this.level = -1;
			this.x = this.y = this.z = 0;
			return;
		}
		
		this.level = level;
		this.attackId = attack.getAttackId();
		this.x = tile.func_174877_v().func_177958_n();
		this.y = tile.func_174877_v().func_177956_o();
		this.z = tile.func_174877_v().func_177952_p();
	}
	
	/**
	 * Forge builds incoming messages through this no-arg constructor before fromBytes. A flag-only
	 * packet therefore keeps level and attackId at -1.
	 */
	public RaidDataMessage() {
		this(null, -1, null);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		// Only a valid level (0..5) with a known attack is sent; otherwise just the flag
		boolean allData = this.level >= 0 && this.level < 6 && this.attackId >= 0;
		
		buf.writeBoolean(allData);
		if(!allData)
			return;
		
		buf.writeInt(this.level);
		buf.writeInt(this.attackId);
		
		buf.writeInt(this.x);
		buf.writeInt(this.y);
		buf.writeInt(this.z);
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// Fields must be read in the order toBytes writes them: level, attackId, then x, y, z.
		boolean allData = buf.readBoolean();
		if(!allData)
			return;
		
		this.level = buf.readInt();
		this.attackId = buf.readInt();
		
		this.x = buf.readInt();
		this.y = buf.readInt();
		this.z = buf.readInt();
	}
	
	public static class Handler implements IMessageHandler<RaidDataMessage, IMessage> {

		@Override
		public IMessage onMessage(RaidDataMessage message, MessageContext context) {
			return null;
		}
		
	}

}
