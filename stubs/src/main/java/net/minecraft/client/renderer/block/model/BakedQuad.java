// Stand-in for Minecraft 1.12.2: baked quad (shell).
package net.minecraft.client.renderer.block.model;

public class BakedQuad {
}
