// Stand-in for Minecraft 1.12.2 (with the Forge addition): block texture atlas (shell).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureMap {
    public static final ResourceLocation field_110575_b = new ResourceLocation("minecraft", "textures/atlas/blocks.png");

    public TextureAtlasSprite func_110572_b(String iconName) {
        return null;
    }

    public TextureAtlasSprite func_174944_f() {
        return null;
    }

    public TextureAtlasSprite getTextureExtry(String name) {
        return null;
    }
}
