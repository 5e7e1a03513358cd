/*
 * Client screen for a booster tile with eight generation tabs and, below them, a grid of legendary
 * species buttons for the chosen generation. Init builds every button at once and groups the
 * species buttons by generation; visibleSpecies points at one group, and each species button
 * checks membership in it through the predicate it is given. A tab click swaps that group and
 * moves the marked tab, while a species click must pass three client-side checks before a
 * LegendarySpawnMessage goes to the server.
 */
package unnamed;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class LegendaryBoosterGui extends TexturedGuiContainer {
    /**
     * Legendary species left out of the grid; every other entry of EnumSpecies.LEGENDARY_ENUMS
     * gets a button.
     */
    private final static List<EnumSpecies> excludedSpecies = Arrays.asList(EnumSpecies.Articuno, EnumSpecies.Moltres, EnumSpecies.Zapdos, EnumSpecies.Mewtwo, EnumSpecies.Celebi, EnumSpecies.Hooh, EnumSpecies.Lugia, EnumSpecies.Arceus, EnumSpecies.Dialga, EnumSpecies.Giratina, EnumSpecies.Palkia, EnumSpecies.Phione, EnumSpecies.Zygarde, EnumSpecies.Meltan, EnumSpecies.Melmetal, EnumSpecies.Lunala, EnumSpecies.Solgaleo, EnumSpecies.Silvally, EnumSpecies.Urshifu);

    public static final ResourceLocation TEXTURE = new ResourceLocation("pixelmon_workshops", "textures/gui/container/legendary_booster.png");

    private XpFarmButton generation1Button;
    private XpFarmButton generation2Button;
    private XpFarmButton generation3Button;
    private XpFarmButton generation4Button;
    private XpFarmButton generation5Button;
    private XpFarmButton generation6Button;
    private XpFarmButton generation7Button;
    private XpFarmButton generation8Button;

    /**
     * Generation number to its species buttons in creation order; a button's index in its list
     * fixes its grid cell.
     */
    private final HashMap<Integer, ArrayList<SpeciesButton>> speciesByGeneration = new HashMap<>();

    /**
     * The list shown now, which is one of the lists held in speciesByGeneration rather than a
     * copy; drawHoverTooltips and the species predicate both read it.
     */
    private ArrayList<SpeciesButton> visibleSpecies;

    public LegendaryBoosterGui(EntityPlayer player, BoosterTile tile) {
        super(new BoosterPlayerContainer(player, tile), TEXTURE);
        this.field_146999_f = 256;
        this.field_147000_g = 142;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        int x = getGuiLeft()+18;
        int y = getGuiTop()+20;
        int spacing = 28;
        // Tabs sit in one row 28 pixels apart, so tab 8 starts 196 pixels right of tab 1.
        generation1Button = new XpFarmButton(0, 1, x,                  y, this, false);
        generation2Button = new XpFarmButton(1, 2, x +  spacing,      y, this, true);
        generation3Button = new XpFarmButton(2, 3, x + spacing*2,     y, this, true);
        generation4Button = new XpFarmButton(3, 4, x + spacing*3,     y, this, true);
        generation5Button = new XpFarmButton(4, 5, x + spacing*4,     y, this, true);
        generation6Button = new XpFarmButton(5, 6, x + spacing*5,     y, this, true);
        generation7Button = new XpFarmButton(6, 7, x + spacing*6,     y, this, true);
        generation8Button = new XpFarmButton(7, 8, x + spacing*7,     y, this, true);

        this.func_189646_b(generation1Button);
        this.func_189646_b(generation2Button);
        this.func_189646_b(generation3Button);
        this.func_189646_b(generation4Button);
        this.func_189646_b(generation5Button);
        this.func_189646_b(generation6Button);
        this.func_189646_b(generation7Button);
        this.func_189646_b(generation8Button);

        // Species buttons take ids from 8 upward so they never collide with the tab ids 0 to 7.
        int i = 8;
        // A resize builds the screen anew, so the earlier buttons leave the lists with it.
        speciesByGeneration.clear();
        for (EnumSpecies species : EnumSpecies.LEGENDARY_ENUMS) {
            if (!excludedSpecies.contains(species)) {
                int generation = species.getGeneration();
                speciesByGeneration.putIfAbsent(generation, new ArrayList<>());
                int size = speciesByGeneration.get(generation).size();
                // Seven columns 33 pixels apart: the tenth species of a generation (size 9) lands
                // in column 2, row 1, at offset 82 across and 65 down.
                SpeciesButton speciesButton = new SpeciesButton(i++, species, field_147003_i+16+33*(size%7), field_147009_r+32+33*(size/7), button -> visibleSpecies.contains(button), this);
                this.func_189646_b(speciesButton);
                speciesByGeneration.get(generation).add(speciesButton);
            }
        }

        // Generation 1 is the starting tab, so its list is shown and its button is marked selected
        // to match.
        visibleSpecies = speciesByGeneration.get(1);

        generation1Button.field_146124_l = false;
        selectedGenButton = generation1Button;
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        super.func_146284_a(button);
        if (button instanceof XpFarmButton) {
            // The tab's spriteIndex serves as its generation; values outside 1 to 8 are ignored.
            int generation = ((XpFarmButton) button).spriteIndex;
            if (generation > 8 || generation <= 0) {
                // invalid button
                return;
            }
            visibleSpecies = speciesByGeneration.get(generation);

            // Sets field_146124_l back to true on the previous tab and false on the clicked one,
            // so only one tab is marked at a time.
            selectedGenButton.field_146124_l = true;
            selectedGenButton = (XpFarmButton) button;
            selectedGenButton.field_146124_l = false;
        } else if (button instanceof SpeciesButton) {
            // Checks run in order: the button's own availability, the boost count for the current
            // period against its limit, then this species' total boosts against the per-species
            // maximum; failing any sends nothing.
            if (!((SpeciesButton) button).isAvailable()) {
                return;
            }
            if (BoosterData.periodBoostCount >= BoosterData.periodBoostLimit) {
                return;
            }
            SpeciesButton speciesButton = (SpeciesButton) button;
            if (BoosterData.totalBoosts.getOrDefault(speciesButton.species, 0) >= BoosterData.maxTotalBoosts) {
                return;
            }

            // The checks above read only client-side BoosterData; the spawn request itself is
            // handled on the server.
            WorkshopNetwork.NETWORK.sendToServer(new LegendarySpawnMessage(speciesButton.species));
        }
    }

    protected void drawHoverTooltips(int mouseX, int mouseY) {
        // Only buttons of the current generation are tested, so hidden buttons never show a
        // tooltip or cost.
        for (SpeciesButton speciesButton : visibleSpecies) {
            if (speciesButton.containsPoint(mouseX, mouseY)) {
                this.func_146283_a(speciesButton.getTooltip(), mouseX, mouseY);
                speciesButton.drawCost(mouseX, mouseY);
            }
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Background first, then the superclass draw, then tooltips, so the tooltips sit on top of
        // the buttons.
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        drawHoverTooltips(mouseX, mouseY);
        this.func_191948_b(mouseX, mouseY);
    }

    /**
     * The tab currently marked; set in init and moved by each tab click.
     */
    private XpFarmButton selectedGenButton;
}
