/*
 * Draws the melter screen: the background pass paints the experience, primary, secondary and
 * tertiary bars from the container's values; the foreground pass writes the title, inventory label
 * and level gain; and a 50 by 49 melting area shows a count tooltip on hover and, on left click,
 * sends button 0 for this container. The melting area is built in func_73866_w_, so hover and
 * click handling rely on that having run first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * Machine screen for MelterTileEntity. The bar sizes below assume the texture regions used in
 * func_146976_a: a 125 px experience bar, a 14 px primary bar and a 50 px tertiary bar.
 */
public class MelterGui extends AbstractWorkshopGui<MelterTileEntity, MelterContainer> {
    private static final ResourceLocation TEXTURE = new ResourceLocation(Reference.MODID, "textures/gui/container/melter.png");
    private ClickArea.Box meltingArea;

    public MelterGui(EntityPlayer player, MelterTileEntity tile) {
        super(player, tile, new MelterContainer(player, tile), TEXTURE);
        // Screen width and height; baseX and the label positions below are measured inside this
        // 196 by 207 frame.
        field_146999_f = 196;
        field_147000_g = 207;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Rebuilt on every init because it is placed relative to the screen's current left and top
        // edges, which move when the window is resized.
        meltingArea = new ClickArea.Box(field_147003_i + 133, field_147009_r + 28, 50, 49);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);
        // Half the screen width; the 125 px experience bar starts 62 px left of it, so it sits
        // centred.
        final int baseX = field_146999_f / 2;

        // Experience
        if (Config.containXpOnMelter) {
            func_73729_b(field_147003_i + baseX - 62, field_147009_r + 197, 0, 214, 125, 7);
            if (container.getExperience() > 0) {
                int experienceWidth = getExperienceBarWidth();
                func_73729_b(field_147003_i + baseX - 62, field_147009_r + 197, 0, 207, experienceWidth, 7);
            }
        }

        // Primary progress
        if (container.getPrimaryProgress() > 0) {
            int progressHeight = getPrimaryBarHeight() ;
            // Grows upward from y 61: the progress value is used directly as pixel height, and the
            // texture source moves up by the same amount, so a value of 14 shows the whole bar.
            func_73729_b(field_147003_i + 31, (field_147009_r + 61) - progressHeight, 196, 14 - progressHeight, 14, progressHeight);
        }

        // Secondary progress
        if (container.getSecondaryProgress() > 0) {
            int levelWidth = getLevelBarWidth();
            // Width is progress divided by 5: a value of 100 draws 20 px.
            func_73729_b(field_147003_i + 50, field_147009_r + 45, 196, 14, levelWidth, 15);
        }

        // Tertiary progress
        if (container.getTertiaryProgress() > 0) {
            int tertiaryHeight = getTertiaryBarHeight() ;
            // Also grows upward, from y 78, with its source region ending at v 79.
            func_73729_b(field_147003_i + 133, field_147009_r + 78 - tertiaryHeight, 196, 79 - tertiaryHeight, 50, tertiaryHeight);
        }
    };

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        handleMeltingTooltip(mouseX, mouseY);
        func_191948_b(mouseX, mouseY);
    }

    protected void handleMeltingTooltip(int mouseX, int mouseY) {
        if (meltingArea.contains(mouseX, mouseY)) {
            // The max of 256 matches the scale used by getTertiaryBarHeight.
            addMeltingTooltip(container.getTertiaryProgress(), 256, tile.getCurrentPokemonName(), mouseX, mouseY);
        }
    }

    public void addMeltingTooltip(int current, int max, String type, int mouseX, int mouseY) {
        List list = new ArrayList();
        list.add(I18n.func_135052_a("tip.meltings.count", new Object[]{current, max}));
        // The type and click lines are added only when a name is given.
        if (!type.equals("")) {
            list.add(I18n.func_135052_a("tip.meltings.type", new Object[]{type}));
            list.add(I18n.func_135052_a("tip.meltings.click", new Object[0]));
        }

        func_146283_a(list, mouseX, mouseY);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        int titleX = (field_146999_f / 2) - field_146289_q.func_78256_a(I18n.func_135052_a(tile.getName(), new Object[0])) / 2;
        int titleY = 7;
        int inventoryLabelX = 9;
        int inventoryLabelY = 95;

        field_146289_q.func_175065_a(I18n.func_135052_a(tile.getName(), new Object[0]), titleX, titleY, 0xC8C8C8, true);
        field_146289_q.func_175065_a(I18n.func_135052_a(player.field_71071_by.func_70005_c_(), new Object[0]), inventoryLabelX, inventoryLabelY, 0x404040, false);

        // Experience
        int levelGain = LevelCurve.levelForExp(this.container.getExperience() / 100);
        // The "+level" text sits 4 px right of the experience bar's right end (62 px past the
        // centre); experience is divided by 100 before the level lookup, as in
        // getExperienceBarWidth.
        int levelX = field_146999_f / 2 + 62 + 4;
        int levelY = 197;
        if (levelGain > 0) {
            field_146289_q.func_175065_a("+" + levelGain, levelX, levelY, 0xC8C8C8, true);
        }
    }

    public int getPrimaryBarHeight() {
        return container.getPrimaryProgress();
    }

    public int getLevelBarWidth() {
        return container.getSecondaryProgress() / 5;
    }

    public int getTertiaryBarHeight() {
        // Scales 0..256 onto 50 px, capped at 50: 128 gives 25.
        return Math.min(container.getTertiaryProgress() * 50 / 256, 50);
    }

    public int getExperienceBarWidth() {
        // Percent through the current level scaled to 125 px: 36% gives 45.
        return LevelCurve.progressPercent(this.container.getExperience() / 100) * 125 / 100;
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        // A left click inside the melting area is consumed here and sent as button 0 of this
        // window; every other click goes to the default handling.
        if (mouseButton == 0 && meltingArea.contains(mouseX, mouseY)) {
            field_146297_k.field_71442_b.func_78756_a(container.field_75152_c, 0);
            return;
        }
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }
}
