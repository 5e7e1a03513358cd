/*
 * Holds the shared Gson instances and the generic types needed to read and write the program's
 * JSON collections. Type tokens keep full parameterised types, such as a map from string to coin
 * counts, which a plain Class object would lose to erasure.
 */
package unnamed;

import com.dravinix.pixelmon_workshops.util.handler.EnumCoinType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.minecraft.item.ItemStack;

public class Json
{
    public static final Type COIN_COUNTS_TYPE = new TypeToken<Map<String, Map<EnumCoinType, Integer>>>() {}.getType();

    public static final Type ENTRY_LIST_TYPE = new TypeToken<List<com.dravinix.pixelmon_workshops.util.handler.LegendaryTracker.LegendaryRecord>>() {}.getType();

    public static final Type ITEM_MAP_TYPE = new TypeToken<Map<Integer, List<ItemStack>>>() {}.getType();

    public static final Type RULE_MAP_TYPE = new TypeToken<Map<String, RewardRule>>() {}.getType();

    /**
     * Gson builds its own TreeSet for this type, so Leaderboard copies the elements into its
     * reverse-ordered set.
     */
    public static final Type LEADERBOARD_TYPE = new TypeToken<TreeSet<Leaderboard.Entry>>() {}.getType();

    public static final Type HOP_SET_TYPE = new TypeToken<TreeSet<TopWrapper.Hop>>() {}.getType();

    /**
     * Output is pretty-printed, and BoosterRecord and ItemStack values go through their own
     * adapters.
     */
    public static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(BoosterRecord.class, new BoosterRecord.BoosterRecordAdapter())
            .registerTypeAdapter(ItemStack.class, new ItemStackNbtUtil.ItemStackJsonAdapter())
            .setPrettyPrinting()
            .create();

    /**
     * Default settings with compact output; Leaderboard reads and writes with this instance.
     */
    public static final Gson PLAIN_GSON = new GsonBuilder()
            .create();
}
