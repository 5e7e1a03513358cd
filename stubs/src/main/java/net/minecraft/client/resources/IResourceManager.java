// Stand-in for Minecraft 1.12.2: resource manager.
package net.minecraft.client.resources;

public interface IResourceManager {
}
