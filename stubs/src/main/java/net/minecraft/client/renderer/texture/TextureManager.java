// Stand-in for Minecraft 1.12.2: texture manager; loads nothing, keeps which texture is bound.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    /** The texture bound last. */
    public ResourceLocation bound;

    public void func_110577_a(ResourceLocation resource) {
        this.bound = resource;
    }
}
