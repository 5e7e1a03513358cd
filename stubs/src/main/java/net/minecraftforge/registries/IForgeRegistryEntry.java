// Stand-in for Minecraft Forge 1.12.2: an object with a registry name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

/**
 * Impl takes a registry name only once and throws IllegalStateException on a second set; the
 * ResourceLocation and two-string forms join into "domain:path", which is then split again at the
 * first colon.
 */
public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName = null;

        /** A name without a domain gets the active mod's id ("minecraft" when none). */
        @SuppressWarnings("unchecked")
        public final T setRegistryName(String name) {
            if (registryName != null) {
                throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
            }
            int colon = name.indexOf(':');
            if (colon >= 0) {
                registryName = new ResourceLocation(name.substring(0, colon), name.substring(colon + 1));
            } else {
                registryName = new ResourceLocation(Loader.activeModId != null ? Loader.activeModId : "minecraft", name);
            }
            return (T) this;
        }

        public final T setRegistryName(ResourceLocation name) {
            return setRegistryName(name.toString());
        }

        public final T setRegistryName(String modID, String name) {
            return setRegistryName(modID + ":" + name);
        }

        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
