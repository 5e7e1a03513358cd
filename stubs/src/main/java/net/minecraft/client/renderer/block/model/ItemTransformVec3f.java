// Stand-in for Minecraft 1.12.2: single item transform (shell).
package net.minecraft.client.renderer.block.model;

public class ItemTransformVec3f {
}
