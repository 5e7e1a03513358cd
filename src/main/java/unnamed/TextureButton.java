/*
 * A GuiButton that draws a region of a texture instead of a labelled button. Normal, hover and
 * disabled textures all start as the constructor's texture and can be replaced through chained
 * setters. On each draw, the state value from func_146114_a picks which texture to bind: 0 selects
 * disabledTexture, 2 selects hoverTexture, and any other value the normal one. All three share one
 * u/v offset.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

public class TextureButton extends GuiButton {
	
	private ResourceLocation texture, hoverTexture, disabledTexture;
	/**
	 * Offset of the drawn region within whichever texture is bound, so all three textures need the
	 * same layout.
	 */
	private int textureU, textureV;

	public TextureButton(int id, int x, int y, int width, int height, ResourceLocation texture, int u, int v) {
		super(id, x, y, width, height, "");
		
		this.texture = texture;
		this.hoverTexture = texture;
		this.disabledTexture = texture;
		
		this.textureU = u;
		this.textureV = v;
	}
	
    /**
     * Draws this button to the screen.
     */
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
    {
        if (this.field_146125_m)
        {
            // Recomputed on every draw. The mouse counts as inside from the button's corner up to,
            // but not including, corner plus size.
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            
            // The hover result just computed is passed in, so the hover texture can follow the
            // mouse frame by frame.
            switch(this.func_146114_a(this.field_146123_n)) {
            case 0:
                mc.func_110434_K().func_110577_a(this.disabledTexture);
            	break;
            case 2:
                mc.func_110434_K().func_110577_a(this.hoverTexture);
            	break;
            default:
                mc.func_110434_K().func_110577_a(this.texture);
            	break;
            }
            
            this.func_73729_b(this.field_146128_h, this.field_146129_i, this.textureU, this.textureV, this.field_146120_f, this.field_146121_g);
        }
    }
    
    /**
     * Setters return this so they can be chained after the constructor.
     */
    public TextureButton setUV(int u, int v) {
    	this.textureU = u;
    	this.textureV = v;
    	return this;
    }
    
    public TextureButton setTexture(ResourceLocation texture) {
    	this.texture = texture;
    	return this;
    }
    
    public TextureButton setDisabledTexture(ResourceLocation texture) {
    	this.disabledTexture = texture;
    	return this;
    }
    
    public TextureButton setHoverTexture(ResourceLocation texture) {
    	this.hoverTexture = texture;
    	return this;
    }
    
    public void setTooltip(String tooltip) {
    }

}
