// Stand-in for FTB Quests (Minecraft 1.12.2): posted when a quest file's caches must be dropped (e.g. after a reload).
package com.feed_the_beast.ftbquests.events;

import com.feed_the_beast.ftbquests.quest.QuestFile;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ClearFileCacheEvent extends Event {
    private final QuestFile file;

    public ClearFileCacheEvent(QuestFile file) {
        this.file = file;
    }

    public QuestFile getFile() {
        return file;
    }
}
