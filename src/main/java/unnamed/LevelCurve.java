/*
 * Converts between experience totals and levels, where a level below 16 costs 2i+7, one from 16 to
 * 30 costs 5i-38 and any later one 9i-158.
 */
package unnamed;

public class LevelCurve {

    public static int totalExpForLevel(int level) {
        int total = 0;
        for (int i = 0; i < level; ++i) {
            if (i < 16) {
                total += 2 * i + 7;
                continue;
            }
            if (i < 31) {
                total += 5 * i - 38;
                continue;
            }
            total += 9 * i - 158;
        }
        return total;
    }

    /**
     * Subtracts each level's cost until exp goes negative, then steps back one: 16 gives 2
     * (16-7-9=0), 15 gives 1.
     */
    public static int levelForExp(int exp) {
        int level = 0;
        while (exp >= 0) {
            if (level < 16) {
                exp -= 2 * level + 7;
            } else if (level < 31) {
                exp -= 5 * level - 38;
            } else {
                exp -= 9 * level - 158;
            }

            level++;
        }
        return level - 1;
    }

    /**
     * How far exp is into its level: 20 is 4 of level 2's 11 points, so 36.
     */
    public static int progressPercent(int exp) {
        int level = levelForExp(exp);
        return 100 * (exp - totalExpForLevel(level)) / (totalExpForLevel(level + 1) - totalExpForLevel(level));
    }
}
