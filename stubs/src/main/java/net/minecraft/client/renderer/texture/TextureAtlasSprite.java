// Stand-in for Minecraft 1.12.2: atlas sprite; has its name, no pixels.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    private final String iconName;

    protected TextureAtlasSprite(String spriteName) {
        this.iconName = spriteName;
    }

    public String func_94215_i() {
        return iconName;
    }

    /**
     * These size and UV getters give 0, unlike the game's atlas values.
     */
    public int func_94211_a() {
        return 0;
    }

    public int func_94216_b() {
        return 0;
    }

    public float func_94209_e() {
        return 0;
    }

    public float func_94212_f() {
        return 0;
    }

    public float func_94206_g() {
        return 0;
    }

    public float func_94210_h() {
        return 0;
    }
}
