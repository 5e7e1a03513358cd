package unnamed;

public class WorkshopRegistrar {

    /**
     * Single entry point that runs both registration calls, in this order.
     */
    public static void registerAll() {
        boReALIssUPIxWORksHOp.bOReALiSSupIxwOrkshOP();
        borealissuPIXwORkshoP.bOReALiSSupIxwOrkshOP();
    }
}
