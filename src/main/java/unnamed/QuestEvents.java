/*
 * Advances quest tasks from Pixelmon captures, camera photos and wild battle wins. Each handler
 * lazily collects its task type from the server quest file into a static list and looks up the
 * player's quest data. It then calls tryComplete on every task whose species and shiny filters
 * match. The lists are shared through static fields and are dropped on ClearFileCacheEvent, so the
 * next event collects them again.
 */
package unnamed;

import com.feed_the_beast.ftbquests.events.ClearFileCacheEvent;
import com.feed_the_beast.ftbquests.quest.QuestData;
import com.feed_the_beast.ftbquests.quest.ServerQuestFile;
import com.pixelmonmod.pixelmon.api.events.BeatWildPixelmonEvent;
import com.pixelmonmod.pixelmon.api.events.CameraEvent;
import com.pixelmonmod.pixelmon.api.events.CaptureEvent;
import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;
import com.pixelmonmod.pixelmon.entities.pixelmon.EntityPixelmon;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.List;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class QuestEvents {

    public static final QuestEvents INSTANCE = new QuestEvents();

    /**
     * Null means not yet collected. Each list is filled on first use and reset to null by
     * onClearCache.
     */
    public static List<CatchTask> captureTasks;
    public static List<PhotoTask> photoTasks;
    public static List<BeatWildTask> beatTasks;

    @SubscribeEvent
    public void onCapture(CaptureEvent.SuccessfulCapture capture) {

        // Returns before touching the cache when the capture carries no Pokemon.
        if (capture.getPokemon() == null) return;

        if (captureTasks == null) {
            captureTasks = ServerQuestFile.INSTANCE.collect(CatchTask.class);
        }

        QuestData data = ServerQuestFile.INSTANCE.getData(capture.player);
        if (data == null) return;

        EntityPixelmon pokemon = capture.getPokemon();

        for (CatchTask captureTask : captureTasks) {
            // MissingNo in a task matches any species, and a task not marked shiny accepts both
            // shiny and non-shiny Pokemon.
            boolean pokemonCheck = captureTask.getSpecies() == EnumSpecies.MissingNo || captureTask.getSpecies() == pokemon.getSpecies();
            boolean shinyCheck = !captureTask.isShiny() || pokemon.getStoragePokemonData().isShiny();

            if (pokemonCheck && shinyCheck) {
                // The cast assumes every matching task's data is a PokemonTask.PokemonTaskData.
                PokemonTask.PokemonTaskData taskData = (PokemonTask.PokemonTaskData) data.getTaskData(captureTask);
                // Every matching task is offered, so one capture can progress several tasks.
                taskData.tryComplete(capture.player);
            }
        }

    }

    @SubscribeEvent
    public void onTakePhoto(CameraEvent.TakePhoto photo) {
        EntityPixelmon pixelmon = photo.pixelmon;
        if (pixelmon == null) return;

        if (photoTasks == null) {
            photoTasks = ServerQuestFile.INSTANCE.collect(PhotoTask.class);
        }

        QuestData data = ServerQuestFile.INSTANCE.getData(photo.player);
        if (data == null) return;

        for (PhotoTask photoTask : photoTasks) {
            boolean pokemonCheck = photoTask.getSpecies() == EnumSpecies.MissingNo || photoTask.getSpecies() == pixelmon.getSpecies();
            boolean shinyCheck = !photoTask.isShiny() || pixelmon.getStoragePokemonData().isShiny();
            if (pokemonCheck && shinyCheck) {
                PokemonTask.PokemonTaskData taskData = (PokemonTask.PokemonTaskData) data.getTaskData(photoTask);
                taskData.tryComplete(photo.player);
            }
        }
    }

    @SubscribeEvent
    public void onDuplicatePhoto(CameraEvent.DuplicatePhoto photo) {
        EntityPixelmon pixelmon = photo.pixelmon;
        if (pixelmon == null) return;

        if (photoTasks == null) {
            photoTasks = ServerQuestFile.INSTANCE.collect(PhotoTask.class);
        }

        QuestData data = ServerQuestFile.INSTANCE.getData(photo.player);
        if (data == null) return;

        for (PhotoTask photoTask : photoTasks) {
            boolean pokemonCheck = photoTask.getSpecies() == EnumSpecies.MissingNo || photoTask.getSpecies() == pixelmon.getSpecies();
            boolean shinyCheck = !photoTask.isShiny() || pixelmon.getStoragePokemonData().isShiny();
            if (pokemonCheck && shinyCheck) {
                PokemonTask.PokemonTaskData taskData = (PokemonTask.PokemonTaskData) data.getTaskData(photoTask);
                taskData.tryComplete(photo.player);
            }
        }
    }

    @SubscribeEvent
    public void onBeatWild(BeatWildPixelmonEvent event) {

        // Unlike the other handlers, the cache is filled before the single-opponent check, so even
        // battles that are skipped collect the tasks.
        if (beatTasks == null) {
            beatTasks = ServerQuestFile.INSTANCE.collect(BeatWildTask.class);
        }

        QuestData data = ServerQuestFile.INSTANCE.getData(event.player);
        if (data == null) return;

        // only battles against a single wild pokemon count
        PixelmonWrapper[] allPokemon = event.wpp.allPokemon;
        if (allPokemon.length != 1) return;

        // With exactly one participant, its entity is the one checked against each task.
        EntityPixelmon entity = allPokemon[0].entity;

        for (BeatWildTask beatTask : beatTasks) {
            boolean pokemonCheck = beatTask.getSpecies() == EnumSpecies.MissingNo || beatTask.getSpecies() == entity.getSpecies();
            boolean shinyCheck = !beatTask.isShiny() || entity.getStoragePokemonData().isShiny();
            if (pokemonCheck && shinyCheck) {
                PokemonTask.PokemonTaskData taskData = (PokemonTask.PokemonTaskData) data.getTaskData(beatTask);
                taskData.tryComplete(event.player);
            }
        }
    }
    
    @SubscribeEvent
    public static void onClearCache(ClearFileCacheEvent event) {
        // Clearing all three lists makes the next event of each kind collect its tasks from the
        // quest file again.
        captureTasks = null;
        photoTasks = null;
        beatTasks = null;
    }

}
