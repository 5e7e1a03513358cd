/*
 * Runs the berry greenhouse's container screen: it draws a fuel gauge and a growth progress bar
 * over the inherited background, shows an auto-fuel tooltip, and centres the tile's translated
 * name in the foreground. The hover boxes are built in func_73866_w_ from the screen origin
 * fields. They must exist before func_73863_a calls checkFuelTooltip. Both bars read their sizes
 * from the container on every background draw.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class FuelScreen extends AbstractWorkshopGui<BerryGreenhouseTile, BerryGreenhouseContainer>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("pixelmon_workshops", "textures/gui/container/berry_greenhouse.png");

    private ClickArea.Box fuelArea;
    private ClickArea.Box fuelIconArea;

    public FuelScreen(EntityPlayer player, BerryGreenhouseTile tile)
    {
        super(player, tile, new BerryGreenhouseContainer(player, tile), TEXTURE);
        // Sets the screen's width and height to 238 by 232 before any init runs, so the inherited
        // layout and the title centring in func_146979_b use this size.
        this.field_146999_f = 238;
        this.field_147000_g = 232;
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        this.fuelArea = new ClickArea.Box(this.field_147003_i + 107, this.field_147009_r + 46, 24, 24);
        // The icon box sits 4 pixels inside the 24 by 24 fuel box on every side (111 - 107 = 4, 4
        // + 16 + 4 = 24), so only that 4-pixel ring counts as hovering the gauge.
        this.fuelIconArea = new ClickArea.Box(this.field_147003_i + 111, this.field_147009_r + 50, 16, 16);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        super.func_146976_a(partialTicks, mouseX, mouseY);

        if (this.container.getProgressScaled() > 0)
        {
            final int fuelHeight = this.getFuel();
            // The gauge grows upward from the bottom of the fuel box (46 + 24 = 70). With a height
            // of 10 it covers rows 60 to 70 and samples the texture from v = 246.
            this.func_73729_b(this.field_147003_i + 107, this.field_147009_r + 70 - fuelHeight, 154, 256 - fuelHeight, 24, fuelHeight);
        }

        if (this.container.getProcessCreation() > 0)
        {
            final int progressWidth = this.getProgressWidth();
            this.func_73729_b(this.field_147003_i + 42, this.field_147009_r + 115, 0, 248, progressWidth, 8);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        super.func_73863_a(mouseX, mouseY, partialTicks);

        // Drawn after super so the fuel tooltip appears over the rendered screen, followed by the
        // inherited hovered-item tooltip.
        this.checkFuelTooltip(mouseX, mouseY);

        this.func_191948_b(mouseX, mouseY);
    }

    protected void checkFuelTooltip(int mouseX, int mouseY)
    {
        if (this.fuelArea.contains(mouseX, mouseY) && !this.fuelIconArea.contains(mouseX, mouseY))
        {
            // The tooltip count shows the stored auto-fuel, as the apricorn greenhouse's does.
            this.drawFuelTooltip(this.container.getAutofuel(), mouseX, mouseY);
        }
    }

    public void drawFuelTooltip(int fuelCount, int mouseX, int mouseY)
    {
        List<String> tooltip = new ArrayList<>();
        tooltip.add(I18n.func_135052_a("tip.berry_greenhouse.autofuel.count", fuelCount));
        // An empty entry gives a blank spacer line between the count and the three info lines.
        tooltip.add("");
        tooltip.add(I18n.func_135052_a("tip.berry_greenhouse.autofuel.info.1"));
        tooltip.add(I18n.func_135052_a("tip.berry_greenhouse.autofuel.info.2"));
        tooltip.add(I18n.func_135052_a("tip.berry_greenhouse.autofuel.info.3"));
        this.func_146283_a(tooltip, mouseX, mouseY);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        // Centres the name by subtracting half its rendered width from half the screen width.
        final int textX = this.field_146999_f / 2 - this.field_146289_q.func_78256_a(I18n.func_135052_a(this.tile.getName())) / 2;
        this.field_146289_q.func_78276_b(I18n.func_135052_a(this.tile.getName()), textX, 8, 0x404040);
    }

    public int getFuel()
    {
        // The container's scaled progress value is used directly as the gauge height in pixels.
        return this.container.getProgressScaled();
    }

    public int getProgressWidth()
    {
        // Multiplying before dividing keeps integer precision. Progress at half of greenhouseGrowthAmount
        // gives 77 of 154 pixels.
        return (this.container.getProcessCreation() * 154) / Config.greenhouseGrowthAmount;
    }
}
