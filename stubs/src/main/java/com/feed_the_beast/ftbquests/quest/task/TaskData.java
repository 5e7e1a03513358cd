// Stand-in for FTB Quests (Minecraft 1.12.2): one player's progress on one task (0 up to the task's maximum).
package com.feed_the_beast.ftbquests.quest.task;

import com.feed_the_beast.ftbquests.quest.QuestData;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class TaskData<T extends Task> {
    public final T task;
    public final QuestData data;
    public long progress;

    public TaskData(T task, QuestData data) {
        this.task = task;
        this.data = data;
    }

    /** Sets the progress, kept between 0 and the task's maximum; logs the task's completion. */
    public void setProgress(long progress) {
        boolean wasComplete = isComplete();
        this.progress = Math.max(0L, Math.min(progress, task.getMaxProgress()));
        if (!wasComplete && isComplete()) {
            System.err.println("[FTB Quests] Task " + task.id + " completed");
        }
    }

    public void addProgress(long amount) {
        setProgress(progress + amount);
    }

    public boolean isComplete() {
        return progress >= task.getMaxProgress();
    }

    /** Hands the item (or nothing) to the task; plain task data does nothing. */
    public void submitTask(EntityPlayerMP player, ItemStack item) {
    }
}
