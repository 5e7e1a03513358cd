/*
 * Declares five custom player statistics and offers server-side get, set and increment helpers
 * keyed by the Stat enum, which maps each entry to its StatBase. registerStats passes each of the
 * five to func_75971_g. The helpers do nothing, or return 0, when no player is given.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatBasic;
import net.minecraft.stats.StatisticsManagerServer;
import net.minecraft.util.text.TextComponentTranslation;

public class WorkshopStats {

    public static final StatBase CATCH_STAT = new StatBasic("pixelmon_workshops.stat.catch", new TextComponentTranslation("pixelmon_workshops.stat.catch"));
    public static final StatBase CATCH_LEGENDARY_STAT = new StatBasic("pixelmon_workshops.stat.catch_legendary", new TextComponentTranslation("pixelmon_workshops.stat.catch_legendary"));
    public static final StatBase BEAT_STAT = new StatBasic("pixelmon_workshops.stat.beat", new TextComponentTranslation("pixelmon_workshops.stat.beat"));
    public static final StatBase POKEDOLLARS_STAT = new StatBasic("pixelmon_workshops.stat.pokedollars", new TextComponentTranslation("pixelmon_workshops.stat.pokedollars"));
    public static final StatBase PIXELBINGO_STAT = new StatBasic("pixelmon_workshops.stat.pixelbingo", new TextComponentTranslation("pixelmon_workshops.stat.pixelbingo"));

    public static void registerStats() {
        CATCH_STAT.func_75971_g();
        CATCH_LEGENDARY_STAT.func_75971_g();
        BEAT_STAT.func_75971_g();
        POKEDOLLARS_STAT.func_75971_g();
        PIXELBINGO_STAT.func_75971_g();
    }

    /**
     * Returns 0 when there is no player or no stats manager, so a missing player reads the same as
     * a stat of zero.
     */
    public static int getStat(EntityPlayerMP player, Stat type) {
        if(player == null) {
            return 0;
        }
        StatisticsManagerServer statsManager = player.func_147099_x();
        if(statsManager == null) {
            return 0;
        }
        return statsManager.func_77444_a(type.stat);
    }

    /**
     * Raising a value adds only the difference, for example from 5 to 8 adds 3. Lowering it clears
     * the stat with func_175145_a and then adds newVal, for example from 5 to 2 clears and then
     * adds 2.
     */
    public static void setStat(EntityPlayerMP player, Stat type, int newVal) {
        if(player == null) {
            return;
        }
        StatisticsManagerServer statsManager = player.func_147099_x();
        if(statsManager == null) {
            return;
        }
        int currentVal = statsManager.func_77444_a(type.stat);
        if(currentVal == newVal) { // early out
            return;
        }
        if(currentVal < newVal) { // add
            player.func_71064_a(type.stat, (newVal - currentVal));
            return;
        }
        player.func_175145_a(type.stat);
        player.func_71064_a(type.stat, newVal);
    }

    /**
     * Unlike the other helpers, this one does not check the stats manager and passes amount on
     * unchanged.
     */
    public static void incrementStat(EntityPlayerMP player, Stat type, int amount) {
        if(player == null) {
            return;
        }
        player.func_71064_a(type.stat, amount);
    }

    public static void incrementStat(EntityPlayerMP player, Stat type) {
        incrementStat(player, type, 1);
    }

    /**
     * Each constant wraps one of the five StatBase fields above, which are created before the enum
     * is first used.
     */
    public enum Stat {

        CATCH(CATCH_STAT),
        CATCH_LEGENDARY(CATCH_LEGENDARY_STAT),
        BEAT(BEAT_STAT),
        POKEDOLLARS(POKEDOLLARS_STAT),
        PIXELBINGO(PIXELBINGO_STAT);

        public final StatBase stat;

        Stat(StatBase stat) {
            this.stat = stat;
        }
    }
}
