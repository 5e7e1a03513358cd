/*
 * Holds a table from minimum level to reward stacks, which setRewards replaces as a whole.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.item.ItemStack;

public class XpFarmRewards {

    public static final Map<Integer, List<ItemStack>> REWARDS = new HashMap<>();

    public static List<ItemStack> getRewards(int level) {
        // Picks the highest key not above level: with keys 5, 10 and 20, level 12 gets the stored
        // list for 10, and level 3 matches no key and gets a new empty list.
        Optional<Integer> maxRequiredLevel = REWARDS.keySet().stream().filter(integer -> integer <= level).max(Integer::compareTo);
        if (!maxRequiredLevel.isPresent()) return new ArrayList<>();
        return REWARDS.get(maxRequiredLevel.get());
    }

    public static void setRewards(Map<Integer, List<ItemStack>> rewards) {
        REWARDS.clear();
        REWARDS.putAll(rewards);
    }

}
