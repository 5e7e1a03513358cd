// Stand-in for FTB Quests (Minecraft 1.12.2): the quest book (quests, and per-player progress data).
package com.feed_the_beast.ftbquests.quest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.feed_the_beast.ftbquests.quest.task.Task;

import net.minecraft.entity.player.EntityPlayerMP;

public abstract class QuestFile {
    public final List<Quest> quests = new ArrayList<Quest>();
    private final Map<UUID, QuestData> playerData = new HashMap<UUID, QuestData>();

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
