/*
 * Queues CraftTweaker actions in two lists and applies them in one pass, every ordinary action
 * before any late one, then empties both lists so a later call starts from nothing.
 */
package unnamed;

import crafttweaker.CraftTweakerAPI;
import crafttweaker.IAction;

import java.util.LinkedList;
import java.util.List;

/**
 * Collects CraftTweaker actions so they can be applied later in one go.
 */
public class ActionRegistry {
    public static final List<IAction> actions = new LinkedList<>();
    public static final List<IAction> lateActions = new LinkedList<>();

    public static void applyActions() {
        try {
            actions.forEach(CraftTweakerAPI::apply);
            lateActions.forEach(CraftTweakerAPI::apply);
        } catch (Exception e) {
            e.printStackTrace();
            CraftTweakerAPI.logError("Error while applying actions", e);
        }

        actions.clear();
        lateActions.clear();
    }
}
