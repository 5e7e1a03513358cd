// Stand-in for FTB Quests (Minecraft 1.12.2): one player's progress, one TaskData per task.
package com.feed_the_beast.ftbquests.quest;

import java.util.HashMap;
import java.util.Map;

import com.feed_the_beast.ftbquests.quest.task.Task;
import com.feed_the_beast.ftbquests.quest.task.TaskData;

public class QuestData {
    public final QuestFile file;
    private final Map<Task, TaskData<?>> taskData = new HashMap<Task, TaskData<?>>();

    public QuestData(QuestFile file) {
        this.file = file;
    }

    /** The task's data for this player, created by the task on first access. */
    public synchronized TaskData<?> getTaskData(Task task) {
        TaskData<?> data = taskData.get(task);
        if (data == null) {
            data = task.createData(this);
            taskData.put(task, data);
        }
        return data;
    }
}
