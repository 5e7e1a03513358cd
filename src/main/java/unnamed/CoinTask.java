/*
 * Defines an FTB Quests task that is completed by paying event coins of one type, iron or gold,
 * from the store in CoinStore. The task's count and type are saved to NBT and sent over the
 * network as an int and a gold flag, and can be edited through the quest config screen. When a
 * player submits, CoinTaskData checks the player's balance, which is keyed by lower-cased player
 * name, takes the whole remaining amount at once, adds it as progress and saves the store
 * asynchronously.
 */
package unnamed;

import com.dravinix.pixelmon_workshops.util.handler.EnumCoinType;
import com.dravinix.pixelmon_workshops.util.handler.CoinStore;
import com.feed_the_beast.ftblib.lib.config.ConfigGroup;
import com.feed_the_beast.ftblib.lib.icon.Icon;
import com.feed_the_beast.ftblib.lib.io.DataIn;
import com.feed_the_beast.ftblib.lib.io.DataOut;
import com.feed_the_beast.ftblib.lib.util.misc.NameMap;
import com.feed_the_beast.ftbquests.quest.Quest;
import com.feed_the_beast.ftbquests.quest.QuestData;
import com.feed_the_beast.ftbquests.quest.task.Task;
import com.feed_the_beast.ftbquests.quest.task.TaskData;
import com.feed_the_beast.ftbquests.quest.task.TaskType;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.fml.server.FMLServerHandler;

import org.jetbrains.annotations.NotNull;

public class CoinTask extends Task {

    /**
     * Number of coins the task needs; the config editor keeps it between 1 and Integer.MAX_VALUE.
     */
    protected int count = 1;
    protected EnumCoinType coinType = EnumCoinType.IRON;

    /**
     * Icons are shared by every task and loaded the first time getIcon asks for them.
     */
    private static Icon ironIcon;
    private static Icon goldIcon;

    public CoinTask(Quest quest) {
        super(quest);
    }

    /**
     * Any type other than IRON gets the gold icon.
     */
    public static Icon getIcon(EnumCoinType type) {
        if (type == EnumCoinType.IRON) {
            if (ironIcon == null) {
                ironIcon = Icon.getIcon("pixelmon_workshops:textures/items/ftb/icons/coins_iron.png");
            }
            return ironIcon;
        }
        if (goldIcon == null) {
            goldIcon = Icon.getIcon("pixelmon_workshops:textures/items/ftb/icons/coins_gold.png");
        }
        return goldIcon;
    }

    @NotNull
    public TaskType getType() {
        return QuestTaskRegistry.coinsTask;
    }

    @SideOnly(Side.CLIENT)
    @NotNull
    public String getAltTitle() {
        switch (coinType) {
            case IRON:
                return net.minecraft.client.resources.I18n.func_135052_a("ftbquests.task.pixelmon_workshops.coins.iron", count);
            case GOLD:
                return net.minecraft.client.resources.I18n.func_135052_a("ftbquests.task.pixelmon_workshops.coins.gold", count);
            default:
                return net.minecraft.client.resources.I18n.func_135052_a("ftbquests.task.pixelmon_workshops.coins.incorrect");
        }
    }

    @Override
    public void writeData(@NotNull NBTTagCompound nbt) {
        super.writeData(nbt);
        nbt.func_74768_a("count", count);
        // Only whether the type is GOLD is stored, so readData turns every non-gold type back into
        // IRON.
        nbt.func_74757_a("isGold", coinType == EnumCoinType.GOLD);
    }

    @Override
    public void readData(@NotNull NBTTagCompound nbt) {
        super.readData(nbt);
        // A compound with no count entry reads as 0.
        count = nbt.func_74762_e("count");
        coinType = nbt.func_74767_n("isGold") ? EnumCoinType.GOLD : EnumCoinType.IRON;
    }

    @Override
    public void writeNetData(@NotNull DataOut data) {
        super.writeNetData(data);
        // The field order must match readNetData exactly, count first and then the gold flag.
        data.writeInt(count);
        data.writeBoolean(coinType == EnumCoinType.GOLD);
    }

    @Override
    public void readNetData(@NotNull DataIn data) {
        super.readNetData(data);
        count = data.readInt();
        coinType = data.readBoolean() ? EnumCoinType.GOLD : EnumCoinType.IRON;
    }

    @SuppressWarnings("Convert2MethodRef")
    @SideOnly(Side.CLIENT)
    @Override
    public void getConfig(@NotNull ConfigGroup config) {
        super.getConfig(config);
        config.addInt("count", () -> count, v -> count = v, 1, 1, Integer.MAX_VALUE);
        // Each choice is shown by its enum constant name, with IRON as the default.
        config.addEnum("type", () -> coinType, v -> coinType = v, NameMap.createWithTranslation(EnumCoinType.IRON, (sender, coinType) -> coinType.name(), EnumCoinType.values()));
    }

    @NotNull
    public Icon getAltIcon() {
        return getIcon(coinType);
    }

    @NotNull
    public TaskData<?> createData(@NotNull QuestData data) {
        return new CoinTaskData(this, data);
    }

    private static void saveCoins() {
        // The save runs off the server thread; its completion is handed back to the server thread,
        // where only a failure is logged.
        CoinStore.INSTANCE.saveAsync().handleAsync((aVoid, throwable) -> FMLServerHandler.instance().getServer().func_175586_a(() -> {
            if (throwable == null) return null;
            PixelmonWorkshops.logger.error("Error during save of coins", throwable);
            return null;
        }));
    }

    /**
     * Takes coins from the player to progress the task
     */
    public static class CoinTaskData extends TaskData<CoinTask> {

        private CoinTaskData(CoinTask task, QuestData data) {
            super(task, data);
        }

        public void submitTask(EntityPlayerMP player, ItemStack craftedItem) {

            // The lower-cased name here must match the key used for the removal below, or the
            // balance checked and the balance charged would differ.
            final int maximalEventCoins = CoinStore.INSTANCE.getCount(player.func_70005_c_().toLowerCase(), task.coinType);
            // Remaining coins are count minus progress, computed in long and capped at
            // Integer.MAX_VALUE; a count of 10 with progress 4 gives 6.
            final int coins = (int) Math.min((long) task.count - progress, Integer.MAX_VALUE);

            // Payment is all or nothing: with 6 coins needed and a balance of 5, nothing is taken
            // and the player is told both numbers.
            if (maximalEventCoins >= coins) {
                CoinStore.INSTANCE.remove(player.func_70005_c_().toLowerCase(), task.coinType, coins);
                addProgress(coins);
                player.func_145747_a(new TextComponentTranslation("chatmsg.quest.coins.purchased." + task.coinType.name().toLowerCase(), coins));
                PixelmonWorkshops.logger.info(String.format("[Event Coins] FTBQuests takes %d %s coins from %s", coins, task.coinType, player.func_70005_c_()));
                // The store is saved after every successful payment.
                saveCoins();
            } else {
                player.func_145747_a(new TextComponentTranslation("chatmsg.quest.coins.not_enough_coins." + task.coinType.name().toLowerCase(), coins, maximalEventCoins));
            }
        }
    }
}
