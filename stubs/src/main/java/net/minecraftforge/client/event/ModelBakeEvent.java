// Stand-in for Forge 1.12.2: fired after models bake; holds the manager and registry.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.registry.IRegistry;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Unlike Forge's event, this one carries no model loader, only the manager and registry passed in.
 */
public class ModelBakeEvent extends Event {
    private final ModelManager modelManager;
    private final IRegistry<ModelResourceLocation, IBakedModel> modelRegistry;

    public ModelBakeEvent(ModelManager modelManager, IRegistry<ModelResourceLocation, IBakedModel> modelRegistry) {
        this.modelManager = modelManager;
        this.modelRegistry = modelRegistry;
    }

    public ModelManager getModelManager() {
        return this.modelManager;
    }

    public IRegistry<ModelResourceLocation, IBakedModel> getModelRegistry() {
        return this.modelRegistry;
    }
}
