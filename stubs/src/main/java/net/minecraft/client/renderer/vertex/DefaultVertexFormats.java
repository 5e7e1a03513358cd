// Stand-in for Minecraft 1.12.2: vertex format constants (shell).
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    /**
     * Each constant here is an empty format, while Minecraft's list their vertex elements.
     */
    public static final VertexFormat field_176599_b = new VertexFormat();
    public static final VertexFormat field_181705_e = new VertexFormat();
    public static final VertexFormat field_181706_f = new VertexFormat();
    public static final VertexFormat field_181707_g = new VertexFormat();
}
