/*
 * Logs one completion message through the shared logger when init is called.
 */
package unnamed;

public class WorkshopInitializer {
    public static void init() {
        PixelmonWorkshops.logger.info("\u001B[35;1mPixelmon Workshops init done\u001B[0m");
    }
}
