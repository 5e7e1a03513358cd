// Stand-in for Minecraft 1.12.2 (with the Forge addition): block texture atlas. No texture is stitched (no art is read), so every name gives the missing sprite, as the game does for an absent one.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureMap {
    public static final ResourceLocation field_110575_b = new ResourceLocation("minecraft", "textures/atlas/blocks.png");
    private final TextureAtlasSprite missingImage = new TextureAtlasSprite("missingno");

    public TextureAtlasSprite func_110572_b(String iconName) {
        return missingImage;
    }

    public TextureAtlasSprite func_174944_f() {
        return missingImage;
    }
}
