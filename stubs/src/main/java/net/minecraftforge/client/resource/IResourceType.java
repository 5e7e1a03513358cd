// Stand-in for Forge 1.12.2: resource type marker.
package net.minecraftforge.client.resource;

public interface IResourceType {
}
