/*
 * Draws one species as a 24 by 24 button on LegendaryBoosterGui, but only while enabledPredicate
 * returns true for it. Every count it shows comes from the static BoosterData maps and counters,
 * read at each call, so changes show on the next frame. The tooltip and the colour of the count
 * give cap and period state. drawCost shows XpFarmRewards.getRewards for the current total when a
 * boost is possible. The sprite path is resolved once, in the constructor.
 */
package unnamed;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.client.gui.GuiResources;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.forms.IEnumForm;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * The Class SpeciesButton.
 *
 * Represents a species on the booster GUI, showing its sprite and boost counts.
 */
public class SpeciesButton extends GuiButton {
    /**
     * Key used for both BoosterData maps.
     */
    public final EnumSpecies species;

    /**
     * isAvailable checks this on each draw and in drawCost; false hides both the sprite and the
     * cost line.
     */
    protected Function<SpeciesButton, Boolean> enabledPredicate;

    /** The sprite location. */
    protected ResourceLocation spriteLocation;
    protected LegendaryBoosterGui gui;

    /**
     * Instantiates a new species button.
     *
     * @param id
     *            the id
     * @param species
     *            the species
     * @param xPos
     *            the x pos
     * @param yPos
     *            the y pos
     * @param enabledPredicate
     *            decides whether the button is shown
     * @param gui
     *            the gui
     */
    public SpeciesButton(int id, EnumSpecies species, int xPos, int yPos,
                         Function<SpeciesButton, Boolean> enabledPredicate, LegendaryBoosterGui gui) {
        super(id, xPos, yPos, "");
        this.species = species;
        // 24 by 24 matches the size the sprite is drawn at.
        field_146120_f = 24;
        field_146121_g = 24;
        this.enabledPredicate = enabledPredicate;
        this.gui = gui;
        this.loadSprite(species);
    }

    public boolean isAvailable() {
        return this.enabledPredicate.apply(this);
    }

    /**
     * Gets the sprite location.
     *
     * @return the sprite location
     */
    public ResourceLocation getSpriteLocation() {
        return this.spriteLocation;
    }

    /**
     * Contains point.
     *
     * @param x
     *            the x
     * @param y
     *            the y
     * @return true, if successful
     */
    public boolean containsPoint(int x, int y) {
        // Every comparison is strict, so edges are excluded: for a button at x 10, only x 11 to 33
        // count as inside. The hover test in func_191745_a instead includes the left and top
        // edges.
        return x > field_146128_h && y > field_146129_i && x < field_146128_h + field_146120_f
                && y < field_146129_i + field_146121_g;
    }

    /**
     * Gets the tooltip.
     *
     * @return the tooltip
     */
    public List<String> getTooltip() {
        List<String> toolTip = new ArrayList<>();
        toolTip.add(species.getPokemonName());

        // With the default limit of 5, boosting is open while the period count is 0 to 4.
        boolean canBoost = BoosterData.periodBoostCount < BoosterData.periodBoostLimit;

        if (getOwnBoosts() > 0) {
            toolTip.add(I18n.func_135052_a("tip.legendary_booster.own_boosts", getOwnBoosts()));
        }

        // Below the cap the total line shows total over max. At or past the cap a different key is
        // used, with a cant_boost line added when the period is also spent.
        if (getTotalBoosts() < BoosterData.maxTotalBoosts) {
            toolTip.add(I18n.func_135052_a("tip.legendary_booster.total_boosts", getTotalBoosts(), BoosterData.maxTotalBoosts));
        } else {
            toolTip.add(I18n.func_135052_a("tip.legendary_booster.total_boosts_max", getTotalBoosts(), BoosterData.maxTotalBoosts));
            if (!canBoost) {
                toolTip.add(I18n.func_135052_a("tip.legendary_booster.cant_boost"));
            }
        }

        // This runs whatever the total is, so a species at the cap in a spent period gets both
        // cant_boost and boost_over.
        if (!canBoost) {
            toolTip.add(I18n.func_135052_a("tip.legendary_booster.boost_over", BoosterData.periodBoostCount, BoosterData.periodBoostLimit));
        }

        return toolTip;
    }

    public void drawCost(int mouseX, int mouseY) {
        if (isAvailable()) {
            FontRenderer fr = Minecraft.func_71410_x().field_71466_p;

            // The cost depends only on this species' total boosts.
            List<ItemStack> cost = XpFarmRewards.getRewards(getTotalBoosts());
            EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;

            // A boost needs room in the period and a total below the cap. It also needs either a
            // non-empty cost in which no stack gives true from func_190926_b, or a non-null player
            // for whom func_184812_l_ is true.
            boolean canBoost = BoosterData.periodBoostCount < BoosterData.periodBoostLimit
                    && getTotalBoosts() < BoosterData.maxTotalBoosts
                    && ((!cost.isEmpty() && cost.stream().noneMatch(ItemStack::func_190926_b))
                    || (player != null && player.func_184812_l_()));

            if (canBoost) {
                // The key gains a "_creative" suffix when func_184812_l_ is true.
                String txt = I18n.func_135052_a("tip.legendary_booster.boost_cost" + (player.func_184812_l_() ? "_creative" : ""));
                fr.func_175063_a(txt, gui.getGuiLeft() + 10, gui.getGuiTop() + gui.getYSize() - 20,
                                 0xFFFFFF);

                RenderItem itemRenderer = Minecraft.func_71410_x().func_175599_af();
                int i = 0;
                // Items sit 20 pixels apart, starting 10 pixels after the text. With guiLeft 100
                // and a text width of 60, they go at x 180, 200 and so on.
                for (ItemStack stack : cost) {
                    itemRenderer.func_180450_b(stack,
                                               gui.getGuiLeft() + 10 + fr.func_78256_a(txt) + 10 + i * 20,
                                               gui.getGuiTop() + gui.getYSize() - 25);
                    itemRenderer.func_180453_a(fr, stack,
                                               gui.getGuiLeft() + 10 + fr.func_78256_a(txt) + 10 + i * 20,
                                               gui.getGuiTop() + gui.getYSize() - 25, null);
                    i++;
                }
            } else {
                // When a boost is not possible, the null_cost text is drawn at the same spot in
                // 0xFF8400.
                fr.func_175063_a(I18n.func_135052_a("tip.legendary_booster.null_cost"), gui.getGuiLeft() + 10,
                                 gui.getGuiTop() + gui.getYSize() - 20, 0xFF8400);
            }
        }
    }

    /**
     * Draws the species sprite together with its boost counts.
     */
    @Override
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        if (isAvailable()) {
            mc.func_110434_K().func_110577_a(this.getSpriteLocation());

            // Hover counts the left and top edges but not the right and bottom ones.
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i
                    && mouseX < this.field_146128_h + this.field_146120_f
                    && mouseY < this.field_146129_i + this.field_146121_g;

            // Only values 1 and 2 set a colour; any other value leaves the current colour as it
            // is.
            int k = this.func_146114_a(this.field_146123_n);

            // Check if we're hovering over the button or just displaying it
            switch (k) {
                case 1:
                    ColorUtil.setColor(0xCCCCCC);
                    break;
                case 2:
                    ColorUtil.setColor(0xFFFFFF);
                    break;
            }

            // The whole 24 by 24 texture is drawn at 24 by 24, with no scaling.
            this.func_152125_a(this.field_146128_h, this.field_146129_i, 0.0F, 0.0F, 24, 24, 24, 24, 24, 24);

            FontRenderer fr = Minecraft.func_71410_x().field_71466_p;

            // A star in the corner marks a species that has own boosts.
            if (getOwnBoosts() > 0) {
                fr.func_175063_a("*", field_146128_h, field_146129_i, 0xFFFF00F7);
            }

            // The count is right-aligned to 4 pixels past the button's right edge: for a text
            // width of 12 it starts at x plus 16.
            int textWidth = fr.func_78256_a(String.valueOf(getTotalBoosts()));
            // The cap colour 0xCF1313 wins over the spent-period colour 0xFF8400; otherwise the
            // count is white.
            fr.func_175063_a(String.valueOf(getTotalBoosts()), field_146128_h + field_146120_f + 4 - textWidth,
                             field_146129_i + 20,
                             getTotalBoosts() >= BoosterData.maxTotalBoosts ? 0xCF1313
                                     : BoosterData.periodBoostCount >= BoosterData.periodBoostLimit
                                     ? 0xFF8400 : 0xFFFFFF);

            GlStateManager.func_179124_c(1, 1, 1);
        }
    }

    protected int getTotalBoosts() {
        // A species missing from the map counts as 0.
        return BoosterData.totalBoosts.getOrDefault(species, 0);
    }

    protected int getOwnBoosts() {
        return BoosterData.ownBoosts.getOrDefault(species, 0);
    }

    protected void loadSprite(EnumSpecies species) {
        // The first try uses form -1 and Gender.Male.
        String sprite = GuiResources.getSpritePath(species, -1, Gender.Male, false, false);

        // Falls back to the default form's sprite if this texture is missing
        if (!(Pixelmon.proxy.resourceLocationExists(new ResourceLocation("pixelmon", "textures/" + sprite + ".png"))
                && Minecraft.func_71410_x().func_147117_R().func_110572_b("pixelmon:" + sprite) != Minecraft
                .func_71410_x().func_147117_R().func_174944_f())) {
            // This path is used when the png is absent or when func_110572_b returns the same
            // object as func_174944_f. It takes the first default form with Gender.None.
            sprite = GuiResources.getSpritePath(species, ((IEnumForm) species.getDefaultForms().get(0)).getForm(), Gender.None, "",
                                                false);
        }

        // Stored once here; draw calls reuse it without checking again.
        this.spriteLocation = new ResourceLocation("pixelmon", "textures/" + sprite + ".png");
    }
}
