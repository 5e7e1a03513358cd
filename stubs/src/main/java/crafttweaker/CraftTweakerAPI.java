// Stand-in for CraftTweaker 4.x (Minecraft 1.12.2): applies actions at once and records logged errors.
package crafttweaker;

import java.util.ArrayList;
import java.util.List;

public class CraftTweakerAPI {
    /** Messages passed to logError, oldest first. */
    public static final List<String> errors = new ArrayList<String>();

    public static void apply(IAction action) {
        action.apply();
    }

    public static void logError(String message, Throwable exception) {
        synchronized (errors) {
            errors.add(message);
        }
        System.err.println("[CraftTweaker] ERROR: " + message + (exception == null ? "" : ": " + exception));
    }
}
