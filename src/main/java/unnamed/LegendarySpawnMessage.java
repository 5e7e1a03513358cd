package unnamed;

import com.dravinix.pixelmon_workshops.util.handler.ShopConfig;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.spawning.controlled.ExtendedLegendarySpawnerLoadingHandler;
import com.pixelmonmod.pixelmon.spawning.controlled.SpawnerModifier;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class LegendarySpawnMessage implements IMessage {
    private static final Map<UUID, Long> cooldowns = new HashMap<>();
    private static final long COOLDOWN_MILLIS = 200;

    @Getter
    EnumSpecies species;

    // Keep std empty constructor
    @SuppressWarnings("unused")
    public LegendarySpawnMessage() {
        // fromBytes overwrites this placeholder species.
        this(EnumSpecies.MissingNo);
    }

    public LegendarySpawnMessage(EnumSpecies species) {
        this.species = species;
    }

    public void fromBytes(ByteBuf buf) {
        // The species travels as its national dex number in one int, matching toBytes.
        species = EnumSpecies.getFromDex(buf.readInt());
    }

    public void toBytes(ByteBuf buf) {
        buf.writeInt(species.getNationalPokedexInteger());
    }

    public static class Handler implements IMessageHandler<LegendarySpawnMessage, IMessage> {
        /**
         * A player's requests closer together than COOLDOWN_MILLIS are dropped.
         */
        @Override
        public IMessage onMessage(LegendarySpawnMessage message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().player;
            player.func_71121_q().func_152344_a(() -> {
                long now = System.currentTimeMillis();
                Long last = cooldowns.get(player.func_110124_au());
                if (last != null && now - last < COOLDOWN_MILLIS) return;
                cooldowns.put(player.func_110124_au(), now);

                if (checkLimitsAndPay(ExtendedLegendarySpawnerLoadingHandler.INSTANCE, message.getSpecies(), player)) {
                    scheduleSpawn(ExtendedLegendarySpawnerLoadingHandler.INSTANCE, message, player);
                }
            });
            return null;
        }

        /**
         * The booster screen's checks, on the modifiers still active: the player's own boosts
         * (all species) below ENFORCEMENTS_PER_PLAYER and the species' boosts below
         * ENFORCEMENTS_PER_SPECIES. The cost is ShopConfig's list for the species' boost count;
         * it is taken when the player's main inventory holds all of it, and a creative player
         * boosts free. An empty cost, or one with an empty stack, can't be paid.
         */
        private static boolean checkLimitsAndPay(ExtendedLegendarySpawnerLoadingHandler handler, EnumSpecies species, EntityPlayerMP player) {
            int own = 0, total = 0;
            for (SpawnerModifier modifier : handler.modifiers) {
                if (System.currentTimeMillis() > modifier.activeUntil) continue;
                if (modifier.thrower.equals(player.func_110124_au())) own++;
                if (modifier.pokemon == species) total++;
            }
            if (own >= ExtendedLegendarySpawnerLoadingHandler.ENFORCEMENTS_PER_PLAYER || total >= ExtendedLegendarySpawnerLoadingHandler.ENFORCEMENTS_PER_SPECIES) return false;
            if (player.func_184812_l_()) return true;

            List<ItemStack> cost = ShopConfig.getInstance().getItems(total);
            if (cost.isEmpty()) return false;
            for (ItemStack required : cost)
                if (required.func_190926_b() || StackUtils.countInInventory(player, required) < required.func_190916_E()) return false;
            for (ItemStack required : cost)
                StackUtils.takeFromInventory(player, required);
            return true;
        }

        private static void scheduleSpawn(ExtendedLegendarySpawnerLoadingHandler handler, LegendarySpawnMessage request, EntityPlayerMP player) {
            // The modifier is due Config.retentionMillis milliseconds from
            // now and carries the requesting player's UUID.
            handler.addModifier(new SpawnerModifier(request.getSpecies(), System.currentTimeMillis() + Config.retentionMillis, player.func_110124_au()), false);
            SpawnLimitsMessage.sendSpawnLimits(player, handler);
        }
    }
}
