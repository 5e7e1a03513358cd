/*
 * Draws the apricorn greenhouse screen for a GreenhouseTile: its background texture, a vertical
 * bar fed by the container's scaled progress, a horizontal growth bar, the tile's name centred at
 * the top, and a tooltip for the auto-fuel button. All bar sizes and the tooltip count are read
 * from the WorkshopContainer on each frame. The two click boxes are built in the init override
 * from the screen offsets, so hover checks depend on that method having run first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class ApricornGreenhouseGui extends AbstractWorkshopGui<GreenhouseTile, WorkshopContainer> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("pixelmon_workshops", "textures/gui/container/apricorn_greenhouse.png");
    private ClickArea.Box autoFuelButton;
    private ClickArea.Box autoFuelSlotArea;


    public ApricornGreenhouseGui(EntityPlayer player, GreenhouseTile tile) {
        super(player, tile, new WorkshopContainer(player, tile), TEXTURE);

        // These set the 238 by 232 pixel screen size that the title centring and the offset fields
        // build on.
        this.field_146999_f = 238;
        this.field_147000_g = 232;
    }

    @Override
    protected void func_146976_a(float ticks, int mouseX, int mouseY) {
        super.func_146976_a(ticks, mouseX, mouseY);
        if (container.getProgressScaled() > 0) {
            int j = this.getAutoFuelCount();
            // The bar is j pixels tall and grows upward from y offset 70, taking the bottom j rows
            // of the texture; for j = 10 it fills offsets 60 to 69 with texture rows 246 to 255.
            this.func_73729_b(this.field_147003_i + 107, this.field_147009_r + 70 - j, 154, 256 - j, 24, j);
        }
        if ((container.getProcessCreation() > 0)) {
            int k = this.getFuelProgressWidth();
            // An 8 pixel strip from texture row 248 whose width comes from getFuelProgressWidth.
            this.func_73729_b(this.field_147003_i + 42, this.field_147009_r + 115, 0, 248, k, 8);
        }
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Both boxes are rebuilt here because they hold absolute screen coordinates derived from
        // the current left and top offsets; the 16 by 16 slot area sits 4 pixels inside the 24 by
        // 24 button.
        autoFuelButton = new ClickArea.Box(this.field_147003_i + 107, this.field_147009_r + 46, 24, 24);
        autoFuelSlotArea = new ClickArea.Box(this.field_147003_i + 111, this.field_147009_r + 50, 16, 16);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);

        // The auto-fuel tooltip is drawn first and the hovered item tooltip after it, so an item
        // tooltip is drawn over it.
        this.drawAutoFuelTooltipIfHovered(mouseX, mouseY);
        this.func_191948_b(mouseX, mouseY);
    }

    /**
     * The tooltip appears only over the 4 pixel border of the button, never over the inner slot
     * area.
     */
    protected void drawAutoFuelTooltipIfHovered(int x, int y) {
        // Check if auto-fuel button hovered
        if (autoFuelButton.contains(x, y) && !autoFuelSlotArea.contains(x, y)) {
            int amount = container.getAutofuel();
            this.drawAutoFuelTooltip(amount, x, y);
        }
    }

    public void drawAutoFuelTooltip(int count, int x, int y) {
        List<String> list = new ArrayList<>();
        list.add(net.minecraft.client.resources.I18n.func_135052_a("tip.apricorn_greenhouse.autofuel.count", count));
        // An empty entry gives a blank line between the count and the three info lines.
        list.add("");
        list.add(net.minecraft.client.resources.I18n.func_135052_a("tip.apricorn_greenhouse.autofuel.info.1"));
        list.add(net.minecraft.client.resources.I18n.func_135052_a("tip.apricorn_greenhouse.autofuel.info.2"));
        list.add(net.minecraft.client.resources.I18n.func_135052_a("tip.apricorn_greenhouse.autofuel.info.3"));

        this.func_146283_a(list, x, y);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // Half the text width is taken from half the screen width; a 60 pixel name on the 238
        // pixel screen starts at x = 119 - 30 = 89.
        int xOffset = this.field_146999_f / 2 - this.field_146289_q.func_78256_a(I18n.func_135052_a(tile.getName())) / 2;
        this.field_146289_q.func_78276_b(I18n.func_135052_a(tile.getName()), xOffset, 8, 4210752);
    }

    public int getFuelProgressWidth() {
        // Multiplying before dividing keeps integer precision: 50 of a growth amount of 100 gives
        // 50 * 154 / 100 = 77 pixels, and the full amount gives the whole 154 pixel bar.
        return (container.getProcessCreation() * 154) / Config.greenhouseGrowthAmount;
    }

    public int getAutoFuelCount() {
        return container.getProgressScaled();
    }
}
