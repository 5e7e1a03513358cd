/*
 * Draws a picture card beside the tooltip of a PokemonCard item stack, client side, after the
 * tooltip text is rendered. onPostText filters the event, chooses a side and vertical position,
 * and hands off to drawCard. drawCard paints the card background, the species sprite, the species
 * name and the stack count against the configured requirement. getSpriteLocation resolves a sprite
 * texture once per species, falling back to the default form's sprite, and caches it in
 * spriteCache.
 */
package com.dravinix.pixelmon_workshops.util.handler;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.client.gui.GuiResources;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.forms.IEnumForm;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import unnamed.Config;
import unnamed.PokemonCard;

@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "pixelmon_workshops")
public class PokemonCardTooltip {
    public static final ResourceLocation CARD_TEXTURE = new ResourceLocation("pixelmon_workshops", "textures/items/pokemon_card.png");
    public static final ResourceLocation LEGENDARY_CARD_TEXTURE = new ResourceLocation("pixelmon_workshops", "textures/items/pokemon_card_legendary.png");

    /**
     * Keys are enum constants, which stay reachable while the enum is loaded, so entries are in
     * practice kept for the session.
     */
    protected static Map<EnumSpecies, ResourceLocation> spriteCache = new WeakHashMap<>();

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onPostText(RenderTooltipEvent.PostText event) {
        ItemStack stack = event.getStack();
        if (stack.func_190926_b()) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71462_r == null) return;
        if (!(stack.func_77973_b() instanceof PokemonCard)) return;

        EnumSpecies species = PokemonCard.getSpecies(stack);
        // Cards with no species or MissingNo get no picture.
        if (species == null || species == EnumSpecies.MissingNo) return;

        ScaledResolution scaled = new ScaledResolution(mc);

        // Draw the card on the side away from the mouse, flipping it if it would leave the screen
        boolean toRight = Mouse.getX() / scaled.func_78325_e() > event.getX();
        // When toRight is true the card sits 96 to the left of the tooltip; with the tooltip at
        // x=50 that would be -46, so it flips.
        if (toRight && event.getX() - 96 < 0) toRight = false;
        // Checked after the first flip, so if neither side fits, the card ends up at x - 96.
        if (!toRight && event.getX() + event.getWidth() + 96 > scaled.func_78326_a()) toRight = true;

        int x = toRight ? event.getX() - 96 : event.getX() + event.getWidth();
        // Centres the 96-high card on the tooltip's middle: y=100 with height 40 gives 100 + 20 -
        // 48 = 72 before the bound call with 0 and the limit minus 96.
        int y = MathHelper.func_76125_a(event.getY() + event.getHeight() / 2 - 96 / 2, 0, scaled.func_78328_b() - 96);

        drawCard(stack, species, mc, x, y);

        mc.field_71466_p.func_78264_a(false);
    }

    private static void drawCard(ItemStack stack, EnumSpecies species, Minecraft mc, int x, int y) {
        FontRenderer fontRenderer = mc.field_71466_p;

        GlStateManager.func_179097_i();
        GL11.glColor4f(1f, 1f, 1f, 1f);

        // Legendary species use their own card background.
        mc.field_71446_o.func_110577_a(species.isLegendary() ? LEGENDARY_CARD_TEXTURE : PokemonCardTooltip.CARD_TEXTURE);
        Gui.func_146110_a(x, y, 0, 0, 96, 96, 96, 96);

        mc.field_71446_o.func_110577_a(getSpriteLocation(species));
        // The 48-square sprite inset by 24 is centred on the 96-square card, since 24 + 48 + 24 =
        // 96.
        Gui.func_146110_a(x + 24, y + 24, 0, 0, 48, 48, 48, 48);

        // Saves the lighting state so the pop at the end restores it after the text is drawn.
        GL11.glPushAttrib(GL11.GL_LIGHTING_BIT);
        GlStateManager.func_179140_f();

        // Shows the stack size against the cap, and legendary cards (and Enamorus) use their own cap.
        String amountText = stack.func_190916_E() + " / " + (species.isLegendary() || species == EnumSpecies.Enamorus ? Config.legendaryCardsRequired : Config.nonLegendaryCardsRequired);
        String speciesName = species.name;
        // Legendaries get a dark text colour; all other species get white.
        int textColor = species.isLegendary() ? 0x6B005D : 0xFFFFFF;
        // Each string is centred horizontally by subtracting half its width from the card's
        // midpoint at x + 48; the name sits 12 below the top and the count 20 above the bottom.
        fontRenderer.func_78276_b(speciesName, x + 48 - fontRenderer.func_78256_a(speciesName) / 2, y + 12, textColor);
        fontRenderer.func_78276_b(amountText, x + 48 - fontRenderer.func_78256_a(amountText) / 2, y + 96 - 20, textColor);

        GlStateManager.func_179145_e();
        GL11.glPopAttrib();
        GlStateManager.func_179126_j();
    }

    private static ResourceLocation getSpriteLocation(EnumSpecies species) {
        // Runs once per species; later calls return the cached location without checking the
        // resource again.
        return spriteCache.computeIfAbsent(species, (val) -> {
            String spritePath = GuiResources.getSpritePath(species, -1, Gender.Male, false, false);
            ResourceLocation location = new ResourceLocation("pixelmon", "textures/" + spritePath + ".png");

            boolean exists = Pixelmon.proxy.resourceLocationExists(location);
            TextureMap textureMap = Minecraft.func_71410_x().func_147117_R();

            // The male sprite is used only if the resource exists and the texture map returns
            // something other than func_174944_f for it.
            if (exists && textureMap.func_110572_b("pixelmon:" + spritePath) != textureMap.func_174944_f()) {
                return location;
            }

            // Fall back to the sprite of the species' default form
            IEnumForm defaultForm = val.getDefaultForms().get(0);
            spritePath = GuiResources.getSpritePath(species, defaultForm.getForm(), Gender.None, "", false);
            return new ResourceLocation("pixelmon", "textures/" + spritePath + ".png");
        });
    }
}
