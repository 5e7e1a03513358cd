/*
 * Draws a 57 by 13 selectable button for one Pokemon in an AttackRelearnerGui. Each draw picks one
 * of two strips of relearner.png by the selected flag, then draws the Pokemon's photo item and its
 * name. A null pokemon gives an empty label and nothing is drawn. The photo stack is built on
 * first use and cached.
 */
package unnamed;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.items.ItemPixelmonSprite;

import javax.annotation.Nullable;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class PokemonSelectButton extends GuiButton {
    @Getter
    @Setter
    boolean selected = false;

    final AttackRelearnerGui gui;

    @Getter
    final Pokemon pokemon;
    ItemStack photo;

    enum ButtonTexture {
        /**
         * Both regions are 57 by 13 pixels and sit one above the other at texture y 187 and 200.
         */
        DEFAULT(0, 187, 57, 13), SELECTED(0, 200, 57, 13);

        final int textureX, textureY, width, height;
        final static ResourceLocation TEXTURE = new ResourceLocation("pixelmon_workshops",
                                                                     "textures/gui/container/relearner.png");

        ButtonTexture(int x, int y, int width, int height) {
            this.textureX = x;
            this.textureY = y;
            this.width = width;
            this.height = height;
        }

        public void draw(int x, int y, Minecraft mc, PokemonSelectButton host) {
            mc.func_110434_K().func_110577_a(TEXTURE);
            GlStateManager.func_179147_l();
            host.func_73729_b(x, y, this.textureX, this.textureY, this.width, this.height);
            GlStateManager.func_179084_k();
        }
    }

    public PokemonSelectButton(AttackRelearnerGui gui, int buttonId, int x, int y, @Nullable Pokemon pokemon) {
        // A null pokemon gets an empty label instead of a display name.
        super(buttonId, x, y, pokemon == null ? "" : pokemon.getDisplayName());

        this.gui = gui;
        this.pokemon = pokemon;
        // 57 and 13 match the size of both texture regions.
        this.field_146120_f = 57;
        this.field_146121_g = 13;
    }

    @Override
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        if (pokemon != null) {
            (isSelected() ? ButtonTexture.SELECTED : ButtonTexture.DEFAULT)
                    .draw(field_146128_h, field_146129_i, mc, this);
            // The photo is drawn 2 pixels up and left of the button's corner.
            mc.func_175599_af().func_180450_b(getPhoto(), field_146128_h - 2, field_146129_i - 2);
            // The name starts 14 pixels right of the corner, clear of the photo. It is drawn in
            // 0xFFAA00 for a shiny Pokemon and 0xFFFFFF otherwise.
            Minecraft.func_71410_x().field_71466_p
                    .func_175065_a(this.field_146126_j, field_146128_h + 14, field_146129_i + 3,
                                   pokemon.isShiny() ? 0xFFAA00 : 0xFFFFFF, true);
            GlStateManager.func_179124_c(1, 1, 1);
        }
    }

    protected ItemStack getPhoto() {
        // pokemon is final, so the stack cached on the first call stays valid for the button's
        // lifetime.
        if (photo == null)
            photo = ItemPixelmonSprite.getPhoto(pokemon);

        return photo;
    }
}
