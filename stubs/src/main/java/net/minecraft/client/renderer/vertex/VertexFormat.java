// Stand-in for Minecraft 1.12.2: vertex format (shell).
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
