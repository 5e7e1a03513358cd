// Stand-in for FTB Quests (Minecraft 1.12.2): a quest holding tasks.
package com.feed_the_beast.ftbquests.quest;

import java.util.ArrayList;
import java.util.List;

import com.feed_the_beast.ftbquests.quest.task.Task;

public class Quest {
    public final List<Task> tasks = new ArrayList<Task>();
}
