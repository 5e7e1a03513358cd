// Stand-in for FTB Quests (Minecraft 1.12.2): the server's quest book.
package com.feed_the_beast.ftbquests.quest;

public class ServerQuestFile extends QuestFile {
    public static ServerQuestFile INSTANCE = new ServerQuestFile();
}
