/*
 * Loads one BoosterRecord from a JSON file into static state, writing a default record first if
 * the file is missing, and saves it back on a background thread. When a server-side player entity
 * joins a world, the current record is sent to that player. load must run before saveAsync or
 * createDefault, because both write to the dataPath that load sets.
 */
package com.dravinix.pixelmon_workshops.util.handler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.concurrent.CompletableFuture;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import unnamed.TopInfoMessage;
import unnamed.BoosterRecord;
import unnamed.FileUtil;
import unnamed.WorkshopNetwork;
import unnamed.Json;

public class BorealisInfoHandler {
    public static BoosterRecord info;
    private static Path dataPath;

    public static final BorealisInfoHandler INSTANCE = new BorealisInfoHandler();

    public static void load(Path path) {
        dataPath = path;
        if (!Files.exists(path))
            createDefault();
        String content = FileUtil.readFile(path);
        // Replaces the shared record outright; the join handler sends whatever this holds at the
        // time.
        info = Json.GSON.fromJson(content, BoosterRecord.class);
    }

    public static CompletableFuture<?> saveAsync() {
        // info is read when the task runs on the pool, not when saveAsync is called, so a change
        // made in between is what gets written.
        return CompletableFuture.runAsync(() -> {
            try {
                FileUtil.writeFile(dataPath, Json.GSON.toJson(info));
            } catch (IOException e) {
                // The failure surfaces as exceptional completion of the returned future, not on
                // the caller's thread.
                throw new RuntimeException(e);
            }
        });
    }

    public static void createDefault() {
        try {
            FileUtil.writeFile(dataPath, Json.GSON.toJson(new BoosterRecord("Unknown", "https://server.example", Calendar.getInstance().getTime(), BoosterRecord.Period.SPECIAL)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event) {
        // Other joining entities, and player entities that are not EntityPlayerMP, get nothing.
        if (event.getEntity() instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) event.getEntity();
            WorkshopNetwork.NETWORK.sendTo(new TopInfoMessage(info), player);
        }
    }
}
