// Stand-in for FTB Quests (Minecraft 1.12.2): task data that is either done or not (progress 0 or 1).
package com.feed_the_beast.ftbquests.quest.task;

import com.feed_the_beast.ftbquests.quest.QuestData;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class BooleanTaskData<T extends Task> extends TaskData<T> {
    public BooleanTaskData(T task, QuestData data) {
        super(task, data);
    }

    public boolean canSubmit(EntityPlayerMP player) {
        return true;
    }

    /** Completes the task when it is not complete yet and the player may submit. */
    @Override
    public void submitTask(EntityPlayerMP player, ItemStack item) {
        if (!isComplete() && canSubmit(player)) setProgress(1L);
    }
}
