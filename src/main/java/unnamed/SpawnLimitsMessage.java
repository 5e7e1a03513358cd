/*
 * Carries booster limits, per-species booster counts and reward item groups from the server to one
 * client. sendSpawnLimits counts the active spawner modifiers, packs them with the shop's item
 * groups and the two enforcement limits, and sends the message. toBytes and fromBytes write and
 * read the same field order. Handler then copies the values into the static fields of BoosterData
 * and into XpFarmRewards.
 */
package unnamed;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.spawning.controlled.ExtendedLegendarySpawnerLoadingHandler;
import com.pixelmonmod.pixelmon.spawning.controlled.SpawnerModifier;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SpawnLimitsMessage implements IMessage {

    /**
     * Default reward groups: group 0 holding a single block stack. The no-argument constructor
     * passes this same map rather than a copy, so every default-built message shares it.
     */
    private static final HashMap<Integer, List<ItemStack>> DEFAULT_STACKS;

    static {
        DEFAULT_STACKS = new HashMap<>();
        List<ItemStack> stacks = new ArrayList<>();
        stacks.add(new ItemStack(Blocks.field_180401_cv));
        DEFAULT_STACKS.put(0, stacks);
    }

    private EnumMap<EnumSpecies, Integer> totalCounts;
    private EnumMap<EnumSpecies, Integer> playerCounts;
    private Map<Integer, List<ItemStack>> stacksByGroup;
    private int perPlayerLimit;
    private int perSpeciesLimit;

    /**
     * The network layer builds incoming messages through this constructor, and fromBytes then
     * overwrites every field. The limits 5 and 10 and the default groups are therefore replaced on
     * decode.
     */
    public SpawnLimitsMessage() {
        this(
            new EnumMap<>(EnumSpecies.class), 
            new EnumMap<>(EnumSpecies.class), 
            DEFAULT_STACKS,
            5, 
            10
        );
    }

    public SpawnLimitsMessage(
        EnumMap<EnumSpecies, Integer> totalCounts, 
        EnumMap<EnumSpecies, Integer> playerCounts,
		Map<Integer, List<ItemStack>> stacksByGroup, 
		int perPlayerLimit, 
		int perSpeciesLimit
    ) {
        this.totalCounts = totalCounts;
        this.playerCounts = playerCounts;
        this.stacksByGroup = stacksByGroup;
        this.perPlayerLimit = perPlayerLimit;
        this.perSpeciesLimit = perSpeciesLimit;
    }

    /**
     * Reads in exactly the order toBytes writes. First come the two limits. Each count map follows
     * as a size and then dex-number and count pairs. Last comes the group count, and for each
     * group its id, its stack count and one UTF-8 NBT string per stack. A change on one side must
     * be mirrored on the other, or every later field is read out of step.
     */
    @Override
    public void fromBytes(ByteBuf buf) {
        this.perPlayerLimit = buf.readInt();
        this.perSpeciesLimit = buf.readInt();

        int size = buf.readInt();
        this.totalCounts = new EnumMap<EnumSpecies, Integer>(EnumSpecies.class);
        int i = 0;

        while(i < size) {
            i++;
            int species = buf.readInt();
            int count = buf.readInt();
            // Species travel as national dex numbers and are turned back into enum keys here. A
            // repeated number in the stream overwrites the earlier count.
            this.totalCounts.put(EnumSpecies.getFromDex(species), count);
        }

        size = buf.readInt();
        this.playerCounts = new EnumMap<EnumSpecies, Integer>(EnumSpecies.class);
        i = 0;

        while(i < size) {
            i++;
            int species = buf.readInt();
            int count = buf.readInt();
            this.playerCounts.put(EnumSpecies.getFromDex(species), count);
        }

        size = buf.readInt();
        this.stacksByGroup = new HashMap<>();
        i = 0;

        while(i < size) {
            i++;
            int id = buf.readInt();
            int stackAmount = buf.readInt();
            int j = 0;
            List<ItemStack> itemStacks = new ArrayList<>();

            while(j < stackAmount) {
                j++;
                itemStacks.add(
                    ItemStackNbtUtil.parseItemStack(ByteBufUtils.readUTF8String(buf))
                );
            }

            this.stacksByGroup.put(id, itemStacks);
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {

        buf.writeInt(this.perPlayerLimit);
        buf.writeInt(this.perSpeciesLimit);

        buf.writeInt(this.totalCounts.size());
        for (Map.Entry<EnumSpecies, Integer> entry : this.totalCounts.entrySet()) {
            buf.writeInt(entry.getKey().getNationalPokedexInteger());
            buf.writeInt(entry.getValue());
        }

        buf.writeInt(this.playerCounts.size());
        for (Map.Entry<EnumSpecies, Integer> entry : this.playerCounts.entrySet()) {
            buf.writeInt(entry.getKey().getNationalPokedexInteger());
            buf.writeInt(entry.getValue());
        }

        buf.writeInt(this.stacksByGroup.size());
        for (Map.Entry<Integer, List<ItemStack>> entry : this.stacksByGroup.entrySet()) {
            buf.writeInt(entry.getKey());
            // The list size is written before the strings so fromBytes knows how many to read. An
            // empty list writes only its id and 0.
            buf.writeInt(entry.getValue().size());

            for (ItemStack stack : entry.getValue()) {
                ByteBufUtils.writeUTF8String(
                    buf, 
                    ItemStackNbtUtil.toNbtString(stack)
                );
            }
        }
    }

    public static void sendSpawnLimits(EntityPlayerMP player, ExtendedLegendarySpawnerLoadingHandler handler) {

        EnumMap<EnumSpecies, Integer> totalCounts = new EnumMap<>(EnumSpecies.class);
        EnumMap<EnumSpecies, Integer> playerCounts = new EnumMap<>(EnumSpecies.class);

        for (SpawnerModifier modifier : handler.modifiers) {
            // Only a strictly later current time skips a modifier, so one whose activeUntil equals
            // the current millisecond still counts.
            if(System.currentTimeMillis() > modifier.activeUntil) continue;
            
            // For example, three active modifiers for one species, one of them thrown by this
            // player, give totalCounts 3 and playerCounts 1 for that species. A species with no
            // active modifier is absent from both maps rather than mapped to 0.
            int totalCount = totalCounts.getOrDefault(modifier.pokemon, 0);
            totalCounts.put(modifier.pokemon, totalCount + 1);

            if (modifier.thrower.equals(player.func_110124_au())) {
                int totalPlayerCount = playerCounts.getOrDefault(modifier.pokemon, 0);
                playerCounts.put(modifier.pokemon, totalPlayerCount + 1);
            }
        }

        // The item groups are the shop config's own map, passed by reference and read only when
        // toBytes serialises the message.
        SpawnLimitsMessage message = new SpawnLimitsMessage(
            totalCounts, 
            playerCounts, 
            com.dravinix.pixelmon_workshops.util.handler.ShopConfig.getInstance().itemsByLevel,
            ExtendedLegendarySpawnerLoadingHandler.ENFORCEMENTS_PER_PLAYER, 
            ExtendedLegendarySpawnerLoadingHandler.ENFORCEMENTS_PER_SPECIES
        );

        WorkshopNetwork.NETWORK.sendTo(message, player);
    }

    public static void sendSpawnLimits(EntityPlayerMP player) {
        sendSpawnLimits(player, ExtendedLegendarySpawnerLoadingHandler.INSTANCE);
    }

    public static class Handler implements IMessageHandler<SpawnLimitsMessage, IMessage> {
        public IMessage handle(SpawnLimitsMessage message, MessageContext context) {

            BoosterData.periodBoostLimit = message.perPlayerLimit;
            BoosterData.maxTotalBoosts = message.perSpeciesLimit;

            // periodBoostCount is static and keeps its value between messages, so it is reset
            // before summing. Player counts of {A:1, B:2} give 3.
            BoosterData.periodBoostCount = 0;
            for (Integer count : message.playerCounts.values()) {
                BoosterData.periodBoostCount =
                    BoosterData.periodBoostCount + count;
            }

            // Both maps are assigned by reference, so BoosterData holds the message's own maps.
            BoosterData.totalBoosts = message.totalCounts;
            BoosterData.ownBoosts = message.playerCounts;
            XpFarmRewards.setRewards(message.stacksByGroup);

            return null;
        }

        @Override
		public IMessage onMessage(SpawnLimitsMessage message, MessageContext ctx) {
			// Applied on the client thread, which reads what it sets.
			Minecraft.func_71410_x().func_152344_a(() -> handle(message, ctx));
			// Returning null sends no reply. handle runs later on the scheduled thread, so
			// BoosterData is not yet updated when onMessage returns.
			return null;
		}
    }
}
