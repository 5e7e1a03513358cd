// Stand-in for FTB Quests (Minecraft 1.12.2): a registered kind of task (makes tasks, has an icon).
package com.feed_the_beast.ftbquests.quest.task;

import com.feed_the_beast.ftblib.lib.icon.Icon;
import com.feed_the_beast.ftbquests.quest.Quest;

import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class TaskType extends IForgeRegistryEntry.Impl<TaskType> {
    /** The task types, filled by the RegistryEvent.Register<TaskType> the game posts. */
    public static final ForgeRegistry<TaskType> REGISTRY = new ForgeRegistry<TaskType>(TaskType.class);

    public interface Provider {
        Task create(Quest quest);
    }

    public final Provider provider;
    private Icon icon = Icon.getIcon("");

    public TaskType(Provider provider) {
        this.provider = provider;
    }

    public TaskType setIcon(Icon icon) {
        this.icon = icon;
        return this;
    }

    public Icon getIcon() {
        return icon;
    }
}
