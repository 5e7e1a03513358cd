// Stand-in for Minecraft 1.12.2: WorldInfo (world name and total time, both settable).
package net.minecraft.world.storage;

public class WorldInfo {
    private String levelName = "world";
    private long totalTime;

    public String func_76065_j() {
        return levelName;
    }

    public void func_76062_a(String name) {
        this.levelName = name;
    }

    public long func_82573_f() {
        return totalTime;
    }

    public void func_82572_b(long time) {
        this.totalTime = time;
    }
}
