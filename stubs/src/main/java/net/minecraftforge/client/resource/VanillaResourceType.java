// Stand-in for Forge 1.12.2: vanilla resource types.
package net.minecraftforge.client.resource;

public enum VanillaResourceType implements IResourceType {
    MODELS
}
