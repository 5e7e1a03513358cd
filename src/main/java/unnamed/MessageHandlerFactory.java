package unnamed;

import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * A factory class that creates {@link IMessageHandler}s based on the environment they're called from.
 *
 * On the client side outside of the deobfuscated (development) environment it returns a NO-OP message handler
 * instead of instantiating the given handler class.
 */
public class MessageHandlerFactory {
    private static boolean deobfuscatedEnvironment;

    static {
        // Read once at class load; the cast throws if the key is absent.
        deobfuscatedEnvironment = (boolean) Launch.blackboard.get("fml.deobfuscatedEnvironment");
    }

    @SuppressWarnings("Convert2Lambda")
    public static <Req extends IMessage, Repl extends IMessage> IMessageHandler<Req, Repl> create(Class<? extends IMessageHandler<Req, Repl>> handlerClass) {
        if (FMLCommonHandler.instance().getSide().isClient() && !deobfuscatedEnvironment)
            return new IMessageHandler<Req, Repl>() {
                @Override
                public Repl onMessage(Req message, MessageContext ctx) {
                    return null;
                }
            };

        try {
            // The handler needs an accessible no-argument constructor; any failure is rethrown
            // unchecked.
            return handlerClass.newInstance();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
