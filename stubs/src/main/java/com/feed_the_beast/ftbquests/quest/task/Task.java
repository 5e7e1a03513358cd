// Stand-in for FTB Quests (Minecraft 1.12.2): a task of a quest (its type, data factory and saved settings).
package com.feed_the_beast.ftbquests.quest.task;

import com.feed_the_beast.ftblib.lib.config.ConfigGroup;
import com.feed_the_beast.ftblib.lib.icon.Icon;
import com.feed_the_beast.ftblib.lib.io.DataIn;
import com.feed_the_beast.ftblib.lib.io.DataOut;
import com.feed_the_beast.ftbquests.quest.Quest;
import com.feed_the_beast.ftbquests.quest.QuestData;

import net.minecraft.nbt.NBTTagCompound;

public abstract class Task {
    public final Quest quest;
    /** The id the quest file gives the task. */
    public int id;

    public Task(Quest quest) {
        this.quest = quest;
    }

    public abstract TaskType getType();

    public abstract TaskData<?> createData(QuestData data);

    /** Progress at which the task is complete. */
    public long getMaxProgress() {
        return 1L;
    }

    public String getAltTitle() {
        return "";
    }

    public Icon getAltIcon() {
        return getType().getIcon();
    }

    public void writeData(NBTTagCompound nbt) {
    }

    public void readData(NBTTagCompound nbt) {
    }

    public void writeNetData(DataOut data) {
    }

    public void readNetData(DataIn data) {
    }

    public void getConfig(ConfigGroup config) {
    }
}
