/*
 * Adds a promotion banner, driven by the static currentPromo, to Pixelmon's extended inventory
 * screen. The banner is a textured button that stays hidden unless a promotion is set and its date
 * is still ahead. While it is shown, each frame picks the texture cell for the promotion's period,
 * and the foreground draws the promotion's name and its day-month date. Clicking the banner asks
 * for confirmation before passing an http or https link to the desktop browser, then reopens this
 * screen.
 */
package unnamed;

import com.pixelmonmod.pixelmon.client.gui.inventory.GuiInventoryPixelmonExtended;

import java.awt.Color;
import java.net.URI;
import java.util.Calendar;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiConfirmOpenLink;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class PromoInventoryGui extends GuiInventoryPixelmonExtended {

    /**
     * Static and shared by every instance of this screen; null hides the banner.
     */
    public static BoosterRecord currentPromo = null;
    /**
     * The period whose texture cell was last applied, so the UV is only set again when the period
     * changes.
     */
    private static BoosterRecord.Period lastPeriod = BoosterRecord.Period.SPECIAL;

    public static final ResourceLocation TEXTURE = new ResourceLocation("pixelmon_workshops", "textures/gui/tournament.png");
    private TextureButton periodButton;

    @SuppressWarnings("WeakerAccess")
    public PromoInventoryGui(EntityPlayer player) {
        super(player);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // The button is placed 31 pixels left of the screen's centre, with its top 8 pixels above
        // the bottom edge of the panel.
        int buttonX = field_146294_l / 2 - 31, buttonIndex = 0;

        lastPeriod = BoosterRecord.Period.SPECIAL;
        this.periodButton = new TextureButton(buttonIndex++, buttonX, field_147009_r + field_147000_g - 8, 128, 48, TEXTURE, 128, 48);
        // Hidden until a frame finds a current promotion.
        this.periodButton.field_146125_m = false;
        this.field_146292_n.add(this.periodButton);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);

        if (currentPromo == null) {
            this.periodButton.field_146125_m = false;
            return;
        }
        if (currentPromo.date.compareTo(Calendar.getInstance().getTime()) < 1) {
            this.periodButton.field_146125_m = false; // check if promo is ongoing
            return;
        }

        // Each period selects one 128x48 cell of the texture: week at top-left, month below it,
        // year at top-right and any other period at bottom-right.
        if (lastPeriod != currentPromo.period) {
            lastPeriod = currentPromo.period;
            switch (currentPromo.period) {
                case WEEK:
                    periodButton.setUV(0, 0);
                    break;
                case MONTH:
                    periodButton.setUV(0, 48);
                    break;
                case YEAR:
                    periodButton.setUV(128, 0);
                    break;
                default:
                    periodButton.setUV(128, 48);
                    break;
            }
        }
        this.periodButton.field_146125_m = true;
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.func_146979_b(mouseX, mouseY);

        if (currentPromo == null) return;
        if (currentPromo.date.compareTo(Calendar.getInstance().getTime()) < 1) return;

        String valid = DateUtils.DAY_MONTH.format(currentPromo.date);
        int color = currentPromo.period == BoosterRecord.Period.SPECIAL ? Color.CYAN.getRGB() : Color.BLACK.getRGB();

        // Positions are relative to the panel because the foreground layer is drawn offset by the
        // panel's left and top: the name starts 43 pixels into the button and the date ends at
        // 114, both 30 pixels down.
        field_146297_k.field_71466_p.func_78276_b(currentPromo.formatName, periodButton.field_146128_h - field_147003_i + 43, periodButton.field_146129_i - field_147009_r + 30, color);
        field_146297_k.field_71466_p.func_78276_b(valid, periodButton.field_146128_h - field_147003_i + 114 - field_146289_q.func_78256_a(valid), periodButton.field_146129_i - field_147009_r + 30, color);
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        if (button == periodButton) {
            // Only http and https links go on to the confirmation; any other URL makes the click
            // do nothing.
            if (!currentPromo.url.startsWith("http://") && !currentPromo.url.startsWith("https://")) return;

            field_146297_k.func_147108_a(new GuiConfirmOpenLink((confirmed, id) -> {
                if (confirmed) {
                    try {
                        openUri(new URI(currentPromo.url));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The confirmation screen has replaced this one, so this screen is reopened
                // whether or not the link was accepted.
                Minecraft.func_71410_x().func_147108_a(this);
            }, currentPromo.url, 31102009, false));
        } else {
            super.func_146284_a(button);
        }
    }

    @SuppressWarnings("unchecked")
    private static void openUri(URI uri) {
        try {
            // Desktop is reached by reflection and every Throwable is caught, so a missing or
            // unsupported desktop only prints a stack trace.
            Class c = Class.forName("java.awt.Desktop");
            Object o = c.getMethod("getDesktop").invoke(null);
            c.getMethod("browse", URI.class).invoke(o, uri);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
