/*
 * Quest task of the catch kind. The constructor sets the CATCH overlay, getType reports
 * QuestTaskRegistry.catchTask, and the client-only alternative title is built from catch
 * translation keys.
 */
package unnamed;

import com.feed_the_beast.ftbquests.quest.Quest;
import com.feed_the_beast.ftbquests.quest.task.TaskType;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.NotNull;

public final class CatchTask extends PokemonTask {

    public CatchTask(Quest q) {
        super(q);
        this.overlay = TaskItem.QuestType.CATCH;
    }

    @NotNull
    @Override
    public TaskType getType() {
        return QuestTaskRegistry.catchTask;
    }

    @Override
    @SideOnly(Side.CLIENT)
    @NotNull
    public String getAltTitle() {
        // A shiny requirement adds the translated shiny word and a space in front. MissingNo as
        // the species selects the any-species title, which gets only that prefix.
        String shiny = isShiny() ? I18n.func_135052_a("ftbquests.task.pixelmon_workshops.catch.shiny") + " " : "";
        if (this.species == EnumSpecies.MissingNo) {
            return I18n.func_135052_a("ftbquests.task.pixelmon_workshops.catch.altTitle.any", shiny);
        } else
            return I18n.func_135052_a("ftbquests.task.pixelmon_workshops.catch.altTitle", shiny + species.getLocalizedName());
    }

}
