/*
 * Defines a quest task that asks for a photo of a Pokemon species and shows it with the PHOTO
 * overlay. Its type comes from the QuestTaskRegistry. On the client it builds a localized
 * alternative title.
 */
package unnamed;

import com.feed_the_beast.ftbquests.quest.Quest;
import com.feed_the_beast.ftbquests.quest.task.TaskType;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.NotNull;

public final class PhotoTask extends PokemonTask {
    public PhotoTask(Quest quest) {
        super(quest);
        overlay = TaskItem.QuestType.PHOTO;
    }

    @NotNull
    @Override
    public TaskType getType() {
        return QuestTaskRegistry.photoTask;
    }

    @SideOnly(Side.CLIENT)
    @NotNull
    @Override
    public String getAltTitle() {
        // The shiny word is prepended only when the task requires a shiny.
        String prefix = isShiny() ? I18n.func_135052_a("ftbquests.task.pixelmon_workshops.photo.shiny") + " " : "";
        // MissingNo stands for "any species", so a generic title is used instead of a species
        // name.
        if (species == EnumSpecies.MissingNo) {
            return I18n.func_135052_a("ftbquests.task.pixelmon_workshops.photo.altTitle.any", prefix);
        }
        return I18n.func_135052_a("ftbquests.task.pixelmon_workshops.photo.altTitle", prefix + species.getLocalizedName());
    }
}
