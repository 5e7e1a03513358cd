/*
 * Acts as a base for quest tasks that target one Pixelmon species, optionally shiny. It stores the
 * species and shiny flag and saves them by enum ordinal to NBT and to the network stream. It
 * exposes both in the config editor and rebuilds a cached quest-icon stack whenever the species is
 * set. Subclasses provide the task type and alt title. Progress is boolean: PokemonTaskData marks
 * the task done once the player can submit.
 */
package unnamed;

import com.feed_the_beast.ftblib.lib.config.ConfigGroup;
import com.feed_the_beast.ftblib.lib.icon.Icon;
import com.feed_the_beast.ftblib.lib.icon.ItemIcon;
import com.feed_the_beast.ftblib.lib.io.DataIn;
import com.feed_the_beast.ftblib.lib.io.DataOut;
import com.feed_the_beast.ftblib.lib.util.misc.NameMap;
import com.feed_the_beast.ftbquests.quest.Quest;
import com.feed_the_beast.ftbquests.quest.QuestData;
import com.feed_the_beast.ftbquests.quest.task.BooleanTaskData;
import com.feed_the_beast.ftbquests.quest.task.Task;
import com.feed_the_beast.ftbquests.quest.task.TaskData;
import com.feed_the_beast.ftbquests.quest.task.TaskType;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.NotNull;

public abstract class PokemonTask extends Task
{
    /**
     * MissingNo is the starting species, the fallback for an unknown ordinal and the default entry
     * in the config name map.
     */
    public static final EnumSpecies DEFAULT_SPECIES = EnumSpecies.MissingNo;

    protected EnumSpecies species;
    protected boolean shiny;
    protected TaskItem.QuestType overlay = TaskItem.QuestType.NONE;
    /**
     * The cached icon stack has to be rebuilt through setSpecies whenever species or shiny
     * changes, or it keeps showing the old values.
     */
    protected Icon icon;

    public PokemonTask(Quest quest)
    {
        super(quest);
        this.species = DEFAULT_SPECIES;
        this.shiny = false;
        this.icon = ItemIcon.getItemIcon(((TaskItem) WorkshopItems.pokemonQuestIcon).createStack(this.species.name, this.shiny, this.overlay));
    }

    @NotNull
    @Override
    public abstract TaskType getType();

    @SideOnly(Side.CLIENT)
    @NotNull
    @Override
    public abstract String getAltTitle();

    @Override
    public void writeData(@NotNull NBTTagCompound compound)
    {
        super.writeData(compound);
        compound.func_74757_a("shiny", this.shiny);
        // The species is stored by ordinal, so saved data depends on the declaration order of
        // EnumSpecies.
        compound.func_74768_a("pokemonOrdinal", this.species.ordinal());
    }

    @Override
    public void readData(@NotNull NBTTagCompound compound)
    {
        super.readData(compound);
        this.shiny = compound.func_74767_n("shiny");
        // Shiny is read before setSpecies runs, so the rebuilt icon reflects the loaded shiny flag
        // and not the previous one.
        this.setSpecies(speciesFromOrdinal(compound.func_74762_e("pokemonOrdinal")));
    }

    @Override
    public void writeNetData(@NotNull DataOut out)
    {
        super.writeNetData(out);
        out.writeBoolean(this.shiny);
        // The write order, boolean then int, must match the read order in readNetData.
        out.writeInt(this.species.ordinal());
    }

    @Override
    public void readNetData(@NotNull DataIn in)
    {
        super.readNetData(in);
        this.shiny = in.readBoolean();
        this.setSpecies(speciesFromOrdinal(in.readInt()));
    }

    private static EnumSpecies speciesFromOrdinal(int ordinal)
    {
        final EnumSpecies[] values = EnumSpecies.values();
        // An ordinal outside the enum, for example -1 or values.length, falls back to MissingNo
        // and does not throw.
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : DEFAULT_SPECIES;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void getConfig(@NotNull ConfigGroup group)
    {
        super.getConfig(group);
        // The setter reassigns the current species only to rebuild the icon with the new shiny
        // flag.
        group.addBool("shiny", () -> this.shiny, shiny -> {
            this.shiny = shiny;
            this.setSpecies(this.species);
        }, false);
        // The editor lists every species by its localized name, with MissingNo as the default.
        group.addEnum("pokemon", () -> this.species, this::setSpecies, NameMap.createWithTranslation(DEFAULT_SPECIES, (iCommandSender, enumSpecies) -> enumSpecies.getLocalizedName(), EnumSpecies.values()));
    }

    @NotNull
    @Override
    public Icon getAltIcon()
    {
        return this.icon;
    }

    private void setSpecies(EnumSpecies species)
    {
        this.species = species;
        this.icon = ItemIcon.getItemIcon(((TaskItem) WorkshopItems.pokemonQuestIcon).createStack(species.name, this.shiny, this.overlay));
    }

    public EnumSpecies getSpecies()
    {
        return this.species;
    }

    public boolean isShiny()
    {
        return this.shiny;
    }

    @NotNull
    @Override
    public TaskData<?> createData(@NotNull QuestData data)
    {
        return new PokemonTaskData<>(this, data);
    }

    /**
     * Holds boolean completion data for any task type. It is created from createData for every
     * PokemonTask.
     */
    public static class PokemonTaskData<T extends Task> extends BooleanTaskData<T>
    {
        public PokemonTaskData(T task, QuestData data)
        {
            super(task, data);
        }

        public void submitTask(EntityPlayerMP player, ItemStack stack)
        {

        }

        public void tryComplete(EntityPlayerMP player)
        {
            // The guard keeps a finished task from being set again. A progress of 1 is the
            // completed state for boolean data.
            if (!this.isComplete() && this.canSubmit(player))
                this.setProgress(1L);
        }
    }
}
