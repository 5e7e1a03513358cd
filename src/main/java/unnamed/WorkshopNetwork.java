package unnamed;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Single channel for the mod's messages. Both sides must register the same messages with the same
 * discriminators.
 */
public class WorkshopNetwork {
    public static final SimpleNetworkWrapper NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel("pixelmon_workshops");

    private static int nextId = 0;

    /**
     * Ids come from the counter in call order, so inserting or reordering a call shifts every
     * later id. For example, DataMessage gets 7. Side.SERVER handlers run on the server and
     * Side.CLIENT handlers on the client.
     */
    public static void registerMessages() {
        NETWORK.registerMessage(BOrEaLiSsupiXwOrkSHOp.bOReALiSSupIxwOrkshOP(BorEaLIsSUpIxWOrKsHoP.BOreaLissUpIXWOrksHop.class), BorEaLIsSUpIxWOrKsHoP.class,
                nextId++, Side.SERVER);

        NETWORK.registerMessage(BOrEaLiSsupiXwOrkSHOp.bOReALiSSupIxwOrkshOP(BORealISSUpIXworKShOP.BOreaLissUpIXWOrksHop.class), BORealISSUpIXworKShOP.class,
                nextId++, Side.SERVER);
        NETWORK.registerMessage(BoReAliSsupixworKShOP.BOreaLissUpIXWOrksHop.class, BoReAliSsupixworKShOP.class, nextId++, Side.CLIENT);

        NETWORK.registerMessage(BOREAlISSUPiXWorKShoP.BOreaLissUpIXWOrksHop.class, BOREAlISSUPiXWorKShoP.class, nextId++, Side.CLIENT);

        NETWORK.registerMessage(BorEaLIsSUPIXWorKshOP.BOreaLissUpIXWOrksHop.class, BorEaLIsSUPIXWorKshOP.class, nextId++, Side.CLIENT);

        NETWORK.registerMessage(BOrEaLiSsupiXwOrkSHOp.bOReALiSSupIxwOrkshOP(BOREALISSUpIxwoRKSHOp.BOreaLissUpIXWOrksHop.class), BOREALISSUpIxwoRKSHOp.class,
                nextId++, Side.SERVER);

        NETWORK.registerMessage(BOrEaLiSsupiXwOrkSHOp.bOReALiSSupIxwOrkshOP(BoreALISSuPIxWOrkshoP.BOreaLissUpIXWOrksHop.class), BoreALISSuPIxWOrkshoP.class,
                nextId++, Side.SERVER);
        NETWORK.registerMessage(DataMessage.MessageHandler.class, DataMessage.class, nextId++, Side.CLIENT);

        // These two take fixed ids outside the counter's range, so they keep their ids when the
        // counted list changes.
        NETWORK.registerMessage(BOrEaLiSsupiXwOrkSHOp.bOReALiSSupIxwOrkshOP(boREAlISsUPiXWoRksHOp.BOreaLissUpIXWOrksHop.class), boREAlISsUPiXWoRksHOp.class,
                1337, Side.SERVER);
        NETWORK.registerMessage(bOrEalIsSUPixwoRkShOp.BOreaLissUpIXWOrksHop.class,
                bOrEalIsSUPixwoRkShOp.class, 1338, Side.CLIENT);
    }
}
