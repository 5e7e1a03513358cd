// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): a raid den's data (star count).
package com.pixelmonmod.pixelmon.battles.raids;

import java.util.UUID;

public class RaidData {
    private final int stars;

    public RaidData(int stars) {
        this.stars = stars;
    }

    public int getStars() {
        return stars;
    }

    public static class RaidPlayer {
        public final UUID player;

        public RaidPlayer(UUID player) {
            this.player = player;
        }
    }
}
