/*
 * Quest task for beating wild Pokémon. It marks its overlay as BEAT, reports
 * QuestTaskRegistry.beatWildTask as its type, and on the client builds a localized alternative
 * title from the shiny flag and the species.
 */
package unnamed;

import com.feed_the_beast.ftbquests.quest.Quest;
import com.feed_the_beast.ftbquests.quest.task.TaskType;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.NotNull;

public final class BeatWildTask extends PokemonTask {

    public BeatWildTask(Quest q) {
        super(q);
        overlay = TaskItem.QuestType.BEAT;
    }

    @Override
    public @NotNull TaskType getType() {
        return QuestTaskRegistry.beatWildTask;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public @NotNull String getAltTitle() {
        // The prefix is either the translated shiny word followed by a space or empty, so it can
        // sit directly before a species name.
        String prefix = isShiny() ? I18n.func_135052_a("ftbquests.task.pixelmon_workshops.beatwild.shiny") + ' ' : "";

        // MissingNo stands for any species here, so the .any key is used and it gets only the
        // prefix.
        if (species == EnumSpecies.MissingNo)
            return I18n.func_135052_a("ftbquests.task.pixelmon_workshops.beatwild.altTitle.any", prefix);
        return I18n.func_135052_a("ftbquests.task.pixelmon_workshops.beatwild.altTitle", prefix + species.getLocalizedName());
    }
}
