/*
 * Carries a relearn request from client to server: a party slot index stored in level, an attack
 * id, and the block position of a StatueTile. The constructor falls back to -1 for level and
 * attackId and to the origin for the position when any input is missing. toBytes writes a flag,
 * then five ints only when level is 0 to 5 and attackId is not negative, and fromBytes reads the
 * same layout. On receipt, Handler queues relearn as a task on the sending player's world through
 * func_152344_a.
 */
package unnamed;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.battles.attacks.AttackBase;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class RaidDataMessage implements IMessage {
	
	/**
	 * Used by relearn as a party slot index; -1 marks a message without data.
	 */
	int level;
	int attackId;
	
	/**
	 * Position of the StatueTile whose items set the price.
	 */
	int x, y, z;
	
	
	public RaidDataMessage(StatueTile tile, int level, AttackBase attack) {
		super();
		
		// If any input is missing, the whole message becomes flag-only, because level and attackId
		// of -1 fail the check in toBytes.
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
	 * Starts from the empty state. fromBytes fills the fields only when the flag is set, so a
	 * flag-only message keeps level at -1.
	 */
	public RaidDataMessage() {
		this(null, -1, null);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		// Only a valid level (0..5) with a known attack is sent; otherwise just the flag
		boolean allData = this.level >= 0 && this.level < 6 && this.attackId >= 0;
		
		// The flag goes first so the reader knows whether five ints follow. The order level,
		// attackId, x, y, z must match fromBytes.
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
		boolean allData = buf.readBoolean();
		// On a false flag the constructor defaults stay in place, so relearn returns at once on
		// level -1.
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
			// The player comes from the server-side context. The work is queued rather than run
			// here, and returning null sends no reply.
			EntityPlayerMP player = context.getServerHandler().player;
			player.func_71121_q().func_152344_a(() -> relearn(player, message));
			return null;
		}

		/**
		 * Teaches the move to the party Pokémon in slot level when the player's main inventory
		 * holds the relearner's cost, as the screen counts it, and takes the cost. A flag-only
		 * request, no relearner with a valid cost at x/y/z, an empty slot, an unknown or known move
		 * or a full moveset changes nothing.
		 */
		private static void relearn(EntityPlayerMP player, RaidDataMessage message) {
			if (message.level < 0) return;
			TileEntity tile = player.func_71121_q().func_175625_s(new BlockPos(message.x, message.y, message.z));
			if (!(tile instanceof StatueTile) || !((StatueTile) tile).hasUniqueItems()) return;
			Pokemon pokemon = Pixelmon.storageManager.getParty(player).get(message.level);
			AttackBase attack = AttackBase.getAttackBase(message.attackId).orElse(null);
			if (pokemon == null || attack == null) return;
			// Moves are compared by identity with ==. A move the Pokémon already knows ends the
			// request with nothing taken.
			for (Attack known : pokemon.getMoveset().attacks)
				if (known != null && known.getMove() == attack) return;

			// Slot-filler items are excluded from the price; for example tile items [filler, stack
			// of 3] give a cost of just the stack of 3.
			List<ItemStack> cost = new ArrayList<>();
			for (ItemStack stack : ((StatueTile) tile).getItems())
				if (stack.func_77973_b() != WorkshopItems.attackRelearnerSlotFiller) cost.add(stack);
			// Every cost stack is checked before any is taken, so the player never pays only part
			// of the price.
			for (ItemStack required : cost)
				if (StackUtils.countInInventory(player, required) < required.func_190916_E()) return;

			// The move is added before payment. If add refuses, the method returns and the
			// inventory is left untouched.
			if (!pokemon.getMoveset().add(new Attack(attack))) return;
			for (ItemStack required : cost)
				StackUtils.takeFromInventory(player, required);
		}
		
	}

}
