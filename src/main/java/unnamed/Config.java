/*
 * Holds the program's settings as public static fields. They cover feature switches, limits,
 * cooldowns, log format strings, statue geometry and size caps, and permission node names. The
 * non-final fields are plain globals: any code can read or reassign them at runtime, and a change
 * is seen everywhere at once. The permission names are final constants.
 */
package unnamed;

public class Config {

    public static boolean statuesEnabled = true;
    public static int maxStatues = 256;
    public static boolean animatedStatuesEnabled = true;
    public static int statueRange = 5;
    public static boolean tutorSetupEnabled = true;
    public static int maxBoxStorage = 3 * 1024;
    public static int maxBoxSize = 3 * 1024;
    public static int maxCards = 256;
    public static boolean spawnLogEnabled = true;
    public static boolean boxUseLogEnabled = true;
    /**
     * String.format needs five arguments here, in this order: a value for %s, three integers for
     * the %d slots, then a value for %s. Passing a non-integer to a %d slot throws
     * IllegalFormatConversionException.
     */
    public static String spawnLogFormat = "Pokemon %s has spawned at %d %d %d by player %s";
    public static float statueMinScale = 0.0f;
    public static float statueDistanceLimit = 32.0f;
    public static float statueSpacing = 8.0f;
    public static float statueHeight = 12.0f;
    public static float statueWidth = 8.0f;
    public static float statueDepth = 4.0f;
    public static float statueOffsetY = 2.0f;
    public static float statueOffsetZ = -4.0f;
    public static float statueOffsetX = 4.0f;

    /**
     * Every statue and tutor permission below is this prefix plus a suffix. For example,
     * PERMISSION_STATUE_SHINY becomes "pixelmon_workshops.permission.statue.shiny".
     */
    public static final String PERMISSION_PREFIX = "pixelmon_workshops.permission.";
    public static final String PERMISSION_STATUE_SIZE_ADMIN = PERMISSION_PREFIX + "statue.size.admin";
    public static final String PERMISSION_STATUE_SIZE_MODER = PERMISSION_PREFIX + "statue.size.moder";
    public static final String PERMISSION_STATUE_SIZE_DELUXE = PERMISSION_PREFIX + "statue.size.deluxe";
    public static final String PERMISSION_STATUE_SIZE_PREMIUM = PERMISSION_PREFIX + "statue.size.premium";
    public static final String PERMISSION_STATUE_SIZE_VIP = PERMISSION_PREFIX + "statue.size.vip";
    public static final String PERMISSION_STATUE_SHINY = PERMISSION_PREFIX + "statue.shiny";
    public static final String PERMISSION_STATUE_ANIMATED = PERMISSION_PREFIX + "statue.animated";
    public static final String PERMISSION_STATUE_VISIBILITY = PERMISSION_PREFIX + "statue.visibility";

    /**
     * Unlike the other permission names, these two are not built on PERMISSION_PREFIX.
     */
    public static final String EVENTCOIN_SEE_OTHERS = "eventcoin.seeothers";
    public static final String EVENTCOIN_EDIT = "eventcoin.edit";

    public static final String PERMISSION_TUTOR_SETUPER_USE = PERMISSION_PREFIX + "item.tutorsetuper.use";

    public static int tutorsPerPage = 8;
    public static int photoLimit = 32;
    public static int defaultCooldown = 100;

    public static boolean cardSpawnLogEnabled = true;
    /**
     * Takes two %s arguments: the Pokemon first, then the player.
     */
    public static String cardSpawnLogFormat = "Pokemon %s has spawned with card by player %s";

    public static boolean debugMode = false;

    /**
     * Takes four %s arguments in this order: min, max, legendary, player.
     */
    public static String boxUseLogFormat = "Pokemon box [min=%s,max=%s,legendary=%s] has been used by player %s";
    public static int minBoxTier = 1;
    public static int maxBoxTier = 4;

    /**
     * 8 * 50 gives 400 ticks here, and 2 * 20 gives 40 ticks on the next line.
     */
    public static int statueCooldownTicks = 8 * 50;
    public static int tutorCooldownTicks = 2 * 20;

    public static int pageSize = 32;
    /**
     * 3 * 24 * 60 * 60 * 1000 = 259,200,000, which still fits in an int (max about 2.147 billion).
     * A period of 25 days or more written this way would overflow.
     */
    public static int retentionMillis = 3 * 24 * 60 * 60 * 1000; // 3 days

    public static boolean containXpOnMelter = true;
    public static int maxMeltingsContained = 256;
    public static boolean limitSpawnPerOperation = true;
    public static int spawnRadius = 5;
    public static boolean meltanChanceSyncWithPixelmon = true;
    public static int meltanSpawnChance = 3072;
    public static int legendarySpawnChance = 3072;
    public static int nonLegendarySpawnChance = 256;
    public static boolean notifyPlayerOnSpawn = true;
    /**
     * These are per-tier statue size caps, each matching by name a PERMISSION_STATUE_SIZE_* node.
     * defaultMaxSize is the one cap with no matching permission.
     */
    public static float adminMaxSize = 32.0f;
    public static float moderMaxSize = 8.0f;
    public static float deluxeMaxSize = 12.0f;
    public static float premiumMaxSize = 8.0f;
    public static float vipMaxSize = 4.0f;
    public static float defaultMaxSize = 2.0f;
    /**
     * The range -4 to 4 contains the default statueOffsetX and statueOffsetZ values.
     */
    public static float statueOffsetMin = -4.0f;
    public static float statueOffsetMax = 4.0f;
    public static int legendaryCardsRequired = 8;
    public static int nonLegendaryCardsRequired = 32;
    public static int cardsShinyRate = 100;
    public static int cardBoxWeightLegendary = 1;
    public static int cardBoxWeightNonLegendary = 4;
    public static int greenhouseGrowthAmount = 32;
    public static int greenhouseGrowthDelay = 400;
    public static int greenhouseTransferDelay = 40;
}
