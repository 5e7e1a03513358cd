/*
 * Workshop screen over a StatueTile that reuses the booster input container and draws the
 * relearner_editor texture, with its two size fields set to 230 and 187.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class RelearnerEditorGui extends AbstractWorkshopGui<StatueTile, BoosterInputContainer> {

    public static final ResourceLocation TEXTURE = new ResourceLocation("pixelmon_workshops", "textures/gui/container/relearner_editor.png");

    public RelearnerEditorGui(EntityPlayer player, StatueTile tile) {
        super(player, tile, new BoosterInputContainer(player, tile), TEXTURE);

        this.field_146999_f = 230;
        this.field_147000_g = 187;
    }
}
