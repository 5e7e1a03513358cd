/*
 * Opens the mod's network channel and registers each message with a discriminator and the side
 * whose handler processes it. Counted discriminators follow call order, so both sides must run the
 * same registrations in the same order to agree on ids. Side.SERVER messages are handled on the
 * server and Side.CLIENT ones on the client.
 */
package unnamed;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class WorkshopNetwork {
    public static final SimpleNetworkWrapper NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel("pixelmon_workshops");

    /**
     * Rises by one per counted registration, giving ids 0 to 7 to the eight messages before the
     * fixed ones.
     */
    private static int nextId = 0;

    /**
     * Must run on both sides before any of these messages are sent.
     */
    public static void registerMessages() {
        NETWORK.registerMessage(MessageHandlerFactory.create(EmptyMessage.Handler.class), EmptyMessage.class,
                nextId++, Side.SERVER);

        NETWORK.registerMessage(MessageHandlerFactory.create(UpdateStatuePacket.Handler.class), UpdateStatuePacket.class,
                nextId++, Side.SERVER);
        NETWORK.registerMessage(SettingsMessage.Handler.class, SettingsMessage.class, nextId++, Side.CLIENT);

        NETWORK.registerMessage(TopInfoMessage.Handler.class, TopInfoMessage.class, nextId++, Side.CLIENT);

        NETWORK.registerMessage(LogMessage.Handler.class, LogMessage.class, nextId++, Side.CLIENT);

        NETWORK.registerMessage(MessageHandlerFactory.create(RaidDataMessage.Handler.class), RaidDataMessage.class,
                nextId++, Side.SERVER);

        NETWORK.registerMessage(MessageHandlerFactory.create(PositionMessage.Handler.class), PositionMessage.class,
                nextId++, Side.SERVER);
        NETWORK.registerMessage(DataMessage.MessageHandler.class, DataMessage.class, nextId++, Side.CLIENT);

        // Fixed ids 1337 and 1338 lie outside the counter's range, so they stay the same when
        // counted messages are added, as long as the counter stays below 1337.
        NETWORK.registerMessage(MessageHandlerFactory.create(LegendarySpawnMessage.Handler.class), LegendarySpawnMessage.class,
                1337, Side.SERVER);
        NETWORK.registerMessage(SpawnLimitsMessage.Handler.class,
                SpawnLimitsMessage.class, 1338, Side.CLIENT);
    }
}
