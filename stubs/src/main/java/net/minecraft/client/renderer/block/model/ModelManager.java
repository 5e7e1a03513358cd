// Stand-in for Minecraft 1.12.2 (with Forge's model loader): model manager. A resource reload bakes a model for each item model location set with ModelLoader (the missing model: no model files are read), then fires ModelBakeEvent.
package net.minecraft.client.renderer.block.model;

import java.util.Map;

import com.google.common.collect.ImmutableMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.util.registry.IRegistry;
import net.minecraft.util.registry.RegistrySimple;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.model.BakedItemModel;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;

public class ModelManager implements IResourceManagerReloadListener {
    private IRegistry<ModelResourceLocation, IBakedModel> modelRegistry = new RegistrySimple<ModelResourceLocation, IBakedModel>();
    private IBakedModel defaultModel;

    @Override
    public void func_110549_a(IResourceManager resourceManager) {
        defaultModel = new BakedItemModel(ImmutableMap.<String, String>of(), Minecraft.func_71410_x().func_147117_R().func_174944_f());
        modelRegistry = new RegistrySimple<ModelResourceLocation, IBakedModel>();
        // Block-state variants get no entry here, unlike the game, so looking them up falls back
        // to the default model.
        for (Map<Integer, ModelResourceLocation> locations : ModelLoader.customModels.values()) {
            for (ModelResourceLocation location : locations.values()) {
                modelRegistry.func_82595_a(location, defaultModel);
            }
        }
        MinecraftForge.EVENT_BUS.post(new ModelBakeEvent(this, modelRegistry));
    }

    public IBakedModel func_174953_a(ModelResourceLocation modelLocation) {
        IBakedModel model = modelRegistry.func_82594_a(modelLocation);
        return model == null ? defaultModel : model;
    }

    public IBakedModel func_174951_a() {
        return defaultModel;
    }
}
