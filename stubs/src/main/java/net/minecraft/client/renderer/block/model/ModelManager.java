// Stand-in for Minecraft 1.12.2: model manager (shell).
package net.minecraft.client.renderer.block.model;

public class ModelManager {
    public IBakedModel func_174953_a(ModelResourceLocation modelLocation) {
        return null;
    }
}
