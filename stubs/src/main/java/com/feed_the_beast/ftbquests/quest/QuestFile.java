// Stand-in for FTB Quests (Minecraft 1.12.2): the quest book (quests, and per-player progress data).
package com.feed_the_beast.ftbquests.quest;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.feed_the_beast.ftbquests.quest.task.Task;
import com.feed_the_beast.ftbquests.quest.task.TaskType;

import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;

import net.minecraft.entity.player.EntityPlayerMP;

public abstract class QuestFile {
    public final List<Quest> quests = new ArrayList<Quest>();
    private final Map<UUID, QuestData> playerData = new HashMap<UUID, QuestData>();

    /**
     * Reads the quest book, an SNBT compound {quests:[{tasks:[{id:1,type:"mod:name",...the task's data}]}]},
     * in place of the quests held; each task reads its own data. A missing file gives an empty book.
     */
    public void load(File file) throws IOException, NBTException {
        quests.clear();
        if (!file.exists()) return;
        NBTTagList questList = JsonToNBT.func_180713_a(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).func_150295_c("quests", 10);
        for (int i = 0; i < questList.func_74745_c(); i++) {
            Quest quest = new Quest();
            NBTTagList taskList = questList.func_150305_b(i).func_150295_c("tasks", 10);
            for (int j = 0; j < taskList.func_74745_c(); j++) {
                NBTTagCompound nbt = taskList.func_150305_b(j);
                Task task = TaskType.REGISTRY.getValue(new ResourceLocation(nbt.func_74779_i("type"))).provider.create(quest);
                task.id = nbt.func_74762_e("id");
                task.readData(nbt);
                quest.tasks.add(task);
            }
            quests.add(quest);
        }
    }

    /** The task with that id, or null. */
    public Task getTask(int id) {
        for (Quest quest : quests) {
            for (Task task : quest.tasks) {
                if (task.id == id) return task;
            }
        }
        return null;
    }

    /** Every task of every quest that is an instance of the class, in quest order. */
    @SuppressWarnings("unchecked")
    public <T> List<T> collect(Class<T> type) {
        List<T> result = new ArrayList<T>();
        for (Quest quest : quests) {
            for (Task task : quest.tasks) {
                if (type.isInstance(task)) result.add((T) task);
            }
        }
        return result;
    }

    /** The player's progress data, created empty on first access. */
    public synchronized QuestData getData(EntityPlayerMP player) {
        UUID id = player.func_110124_au();
        QuestData data = playerData.get(id);
        if (data == null) {
            data = new QuestData(this);
            playerData.put(id, data);
        }
        return data;
    }
}
