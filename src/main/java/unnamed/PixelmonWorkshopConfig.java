/*
 * Reads the mod's settings from a Forge Configuration file into static fields of Config, in
 * categories for the melter, spawning, messages, statues, cards, card boxes, the greenhouse and
 * the booster. loadConfig loads the file and reads each key with its default, bounds and
 * description. It then hands the same Configuration to the proxy's syncConfig and saves the file
 * only if something changed. Because every value lands in a static field, code that reads Config
 * sees whatever Config held before until loadConfig has run.
 */
package unnamed;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class PixelmonWorkshopConfig {

    /**
     * Each category name sets the section of the file that holds its keys. Renaming one makes the
     * lookups below miss the keys already in existing files, so those settings fall back to their
     * defaults.
     */
    public static final String CATEGORY_MELTER = "melter";
    public static final String CATEGORY_MELTER_SPAWNING = "melter_spawning";
    public static final String CATEGORY_MELTER_MESSAGES = "melter_messages";
    public static final String CATEGORY_STATUE_LIMITS = "statue_limits";
    public static final String CATEGORY_POKEMON_CARDS = "pokemon_cards";
    public static final String CATEGORY_POKEMON_CARD_BOXES = "pokemon_card_boxes";
    public static final String CATEGORY_GREENHOUSE = "greenhouse";
    public static final String CATEGORY_LEGENDARY_BOOSTER = "legendary_booster";

    /**
     * Loads the file first and then reads each key. A key missing from the file is added with its
     * default, which marks the configuration as changed, so the save at the end writes the new key
     * into the file.
     */
    public static void loadConfig(File file) {
        Configuration cfg = new Configuration(file, "1.4.0");
        cfg.load();
        
        Config.containXpOnMelter = cfg.getBoolean(
            "CONTAIN_XP_ON_MELTER",
            CATEGORY_MELTER,
            true,
            "If true, melter can produce and contain XP"
        );

        // getInt clamps the value it reads into the given bounds, so a file entry of 0 here yields
        // 1 and anything above 1048576 yields 1048576.
        Config.maxMeltingsContained = cfg.getInt(
            "MAX_MELTINGS_CONTAINED_IN_MELTER",
            CATEGORY_MELTER,
            256,
            1,
            1048576,
            "How much pokemon summon tries can be contained in Melter"
        );

        Config.limitSpawnPerOperation = cfg.getBoolean(
            "LIMIT_POKEMON_SPAWN_PER_OPERATION",
            CATEGORY_MELTER,
            true,
            "If true, after spawn 1 pokemon spawning process will be broken"
        );

        Config.spawnRadius = cfg.getInt(
            "POKEMON_SPAWN_RADIUS",
            CATEGORY_MELTER,
            5,
            1,
            64,
            "Max distance from player to pokemon spawn location"
        );

        Config.meltanChanceSyncWithPixelmon = cfg.getBoolean(
            "MELTS_TO_SPAWN_MELTAN_SYNC_WITH_PIXELMON",
            CATEGORY_MELTER_SPAWNING,
            true,
            "If true, property MELTS_TO_SPAWN_MELTAN will be synced with pixelmon Meltan spawnrate value"
        );
        
        // This chance and the two below use a lower bound of 0 rather than 1 so that the zero
        // value, which disables that kind of spawn, stays reachable. The defaults of 3072 against
        // 256 make a legendary spawn twelve times rarer than a non-legendary one.
        Config.meltanSpawnChance = cfg.getInt(
            "MELTS_TO_SPAWN_MELTAN",
            CATEGORY_MELTER_SPAWNING,
            3072,
            0,
            1048576,
            "Chance to spawn Meltan is 1 to this parameter value. If value equals 0, Meltan spawn will be denied"
        );

        Config.legendarySpawnChance = cfg.getInt(
            "MELTS_TO_SPAWN_LEGENDARY",
            CATEGORY_MELTER_SPAWNING,
            3072,
            0,
            1048576,
            "Chance to spawn Legendary pokemon (but Meltan) is 1 to this parameter value. If value equals 0, Legendary spawns will be denied"
        );

        Config.nonLegendarySpawnChance = cfg.getInt(
            "MELTS_TO_SPAWN_NON_LEGENDARY",
            CATEGORY_MELTER_SPAWNING,
            256,
            0,
            1048576,
            "Chance to spawn Non-legendary is 1 to this parameter value. If value equals 0, Non-legendary spawns will be denied"
        );

        Config.notifyPlayerOnSpawn = cfg.getBoolean(
            "NOTIFY_PLAYER_ON_POKEMON_SPAWNING",
            CATEGORY_MELTER_MESSAGES,
            true,
            "Send message to player when they spawns pokemon"
        );

        Config.spawnLogEnabled = cfg.getBoolean(
            "SEND_MESSAGE_TO_LOG_ON_POKEMON_SPAWNING",
            CATEGORY_MELTER_MESSAGES,
            true,
            "Send debug message to log when player spawns pokemon"
        );

        // getString does not check the placeholders, so a pattern edited in the file is stored as
        // written, whatever the order or kind of its %s and %d.
        Config.spawnLogFormat = cfg.getString(
            "SEND_MESSAGE_TO_LOG_ON_POKEMON",
            CATEGORY_MELTER_MESSAGES,
            "Pokemon %s has spawned at %d %d %d by player %s",
            "Pattern of text that server will send to logs when pokemon spawns. Requires %s for pokemon name, %d %d %d for coordinates and %s for player nickname"
        );

        Config.statueMinScale = cfg.getFloat(
            "STATUE_SIZE_MIN",
            CATEGORY_STATUE_LIMITS,
            0.0F,
            0.0F,
            8.0F,
            "Minimal size of pokemon statue. Also uses as default pokemon size"
        );

        // With the shipped defaults the per-permission maximums are admin 32, deluxe 12, moder and
        // premium 8, vip 4 and default 2. Each can be set anywhere from 0 to 255 on its own, and
        // nothing here keeps that ordering.
        Config.adminMaxSize = cfg.getFloat(
            "STATUE_SIZE_MAX_ADMIN",
            CATEGORY_STATUE_LIMITS,
            32.0F,
            0.0F,
            255.0F,
            "Maximal size of pokemon statue for players with permission \"minecraft.command.pixelmon_workshops.permission.statue.size.admin\""
        );

        Config.moderMaxSize = cfg.getFloat(
            "STATUE_SIZE_MAX_MODER",
            CATEGORY_STATUE_LIMITS,
            8.0F,
            0.0F,
            255.0F,
            "Maximal size of pokemon statue for players with permission \"minecraft.command.pixelmon_workshops.permission.statue.size.moder\""
        );

        Config.deluxeMaxSize = cfg.getFloat(
            "STATUE_SIZE_MAX_DELUXE",
            CATEGORY_STATUE_LIMITS,
            12.0F,
            0.0F,
            255.0F,
            "Maximal size of pokemon statue for players with permission \"minecraft.command.pixelmon_workshops.permission.statue.size.deluxe\""
        );

        Config.premiumMaxSize = cfg.getFloat(
            "STATUE_SIZE_MAX_PREMIUM",
            CATEGORY_STATUE_LIMITS,
            8.0F,
            0.0F,
            255.0F,
            "Maximal size of pokemon statue for players with permission \"minecraft.command.pixelmon_workshops.permission.statue.size.premium\""
        );

        Config.vipMaxSize = cfg.getFloat(
            "STATUE_SIZE_MAX_VIP",
            CATEGORY_STATUE_LIMITS,
            4.0F,
            0.0F,
            255.0F,
            "Maximal size of pokemon statue for players with permission \"minecraft.command.pixelmon_workshops.permission.statue.size.vip\""
        );

        Config.defaultMaxSize = cfg.getFloat(
            "STATUE_SIZE_MAX_DEFAULT",
            CATEGORY_STATUE_LIMITS,
            2.0F,
            0.0F,
            255.0F,
            "Maximal size of pokemon statue for players as default"
        );

        Config.statueOffsetMin = cfg.getFloat(
            "STATUE_OFFSET_MIN",
            CATEGORY_STATUE_LIMITS,
            -4.0F,
            -255.0F,
            255.0F,
            "Lower position of statue vertical offset"
        );

        // Math.max stops the maximum from falling below the minimum read just above. With
        // STATUE_OFFSET_MIN at -4 and a file value of -10 here, statueOffsetMax becomes -4, so the
        // minimum must be read before this line.
        Config.statueOffsetMax = Math.max(
            Config.statueOffsetMin,
            cfg.getFloat(
                "STATUE_OFFSET_MAX",
                CATEGORY_STATUE_LIMITS,
                4.0F,
                -255.0F,
                255.0F,
                "Higher position of statue vertical offset. Can't be lower than \"STATUE_OFFSET_MIN\" value"
            )
        );

        // The lower bound of 0 keeps the restricting value available for both card counts, and
        // neither count can go above 64.
        Config.legendaryCardsRequired = cfg.getInt(
            "CARDS_TO_SPAWN_LEGENDARY",
            CATEGORY_POKEMON_CARDS,
            8,
            0,
            64,
            "How much cards do player need to get legendary pokemon. If value equals 0, legendary pokemon claim restricted"
        );
        
        Config.nonLegendaryCardsRequired = cfg.getInt(
            "CARDS_TO_SPAWN_NON_LEGENDARY",
            CATEGORY_POKEMON_CARDS,
            32,
            0,
            64,
            "How much cards do player need to get non-legendary pokemon. If value equals 0, non-legendary pokemon claim restricted"
        );

        // The default of 100 gives a one-in-100 shiny chance, and a file value above 1048576 is
        // clamped down to it.
        Config.cardsShinyRate = cfg.getInt(
            "CARDS_SHINY_RATE",
            CATEGORY_POKEMON_CARDS,
            100,
            0,
            1048576,
            "Chance to claimed pokemon will be shiny is 1 to this parameter value. If value equals 0, shiny pokemon claim restricted"
        );

        Config.cardSpawnLogEnabled = cfg.getBoolean(
            "CARDS_SEND_MESSAGE_TO_LOG_ON_USED_ENABLED",
            CATEGORY_POKEMON_CARDS,
            true,
            "Send debug message to log when player claims pokemon from card"
        );

        Config.cardSpawnLogFormat = cfg.getString(
            "CARDS_SEND_MESSAGE_TO_LOG_ON_USED",
            CATEGORY_POKEMON_CARDS,
            "Pokemon %s has spawned with card by player %s",
            "Pattern of text that server will send to logs when pokemon claimed from card. Requires %s for pokemon name and %s for player nickname"
        );

        Config.boxUseLogEnabled = cfg.getBoolean(
            "CARD_BOX_SEND_MESSAGE_TO_LOG_ON_USED_ENABLED",
            CATEGORY_POKEMON_CARD_BOXES,
            false,
            "Send debug message to log when player uses pokemon card box"
        );

        Config.boxUseLogFormat = cfg.getString(
            "CARD_BOX_SEND_MESSAGE_TO_LOG_ON_USED",
            CATEGORY_POKEMON_CARD_BOXES,
            "Pokemon box [min=%s,max=%s,legendary=%s] has been used by player %s",
            "Pattern of text that server will send to logs when pokemon card box opened. Requires %d %d for min and max card value, %s for legendary assert and %s for player nickname"
        );

        // With the defaults a legendary card weighs 1 against 4 for a non-legendary one. Both
        // weights accept 0.
        Config.cardBoxWeightLegendary = cfg.getInt(
            "CARD_BOX_WEIGHT_LEGENDARY",
            CATEGORY_POKEMON_CARD_BOXES,
            1,
            0,
            1048576,
            "Represents weight of legendary card in box. The bigger weight - the higher chance"
        );

        Config.cardBoxWeightNonLegendary = cfg.getInt(
            "CARD_BOX_WEIGHT_NON_LEGENDARY",
            CATEGORY_POKEMON_CARD_BOXES,
            4,
            0,
            1048576,
            "Represents weight of legendary card in box. The bigger weight - the higher chance"
        );

        // With the default growth amount and delay, a cycle takes 32 × 400 = 12,800 game ticks,
        // which is about 10.7 minutes at 20 ticks per second. The greenhouse keys are capped only
        // by Integer.MAX_VALUE.
        Config.greenhouseGrowthAmount = cfg.getInt(
            "GREENHOUSE_GROWTH_AMOUNT",
            CATEGORY_GREENHOUSE,
            32,
            1,
            Integer.MAX_VALUE,
            "Specified how much working ticks need to complete growth cycle"
        );

        Config.greenhouseGrowthDelay = cfg.getInt(
            "GREENHOUSE_GROWTH_DELAY_TICK",
            CATEGORY_GREENHOUSE,
            400,
            1,
            Integer.MAX_VALUE,
            "How much ingame ticks needed to process 1 working tick"
        );

        Config.greenhouseTransferDelay = cfg.getInt(
            "GREENHOUSE_TRANSFER_DELAY_TICK",
            CATEGORY_GREENHOUSE,
            40,
            1,
            Integer.MAX_VALUE,
            "Delay between transfers to output slot with transfer fuel"
        );

        // The default is computed in int arithmetic: 3 × 24 × 60 × 60 × 1000 = 259,200,000, which
        // fits. The upper bound Integer.MAX_VALUE, about 24.8 days in milliseconds, is the longest
        // duration this key can hold.
        Config.retentionMillis = cfg.getInt(
            "LEGENDARY_BOOSTER_DURATION_MILLISECONDS",
            CATEGORY_LEGENDARY_BOOSTER,
            3 * 24 * 60 * 60 * 1000, // 3 days
            1,
            Integer.MAX_VALUE,
            "Legendary booster effect duration, milliseconds (default = 3 days)"
        );

        // Runs after every value has been read and before the save. The proxy therefore works on
        // the same loaded Configuration, and any property it adds can still be written out below.
        PixelmonWorkshops.proxy.syncConfig(cfg);
        
        // Saving only on change avoids rewriting an unchanged file on every load.
        if (cfg.hasChanged()) {
            cfg.save();
        }
    }
}
