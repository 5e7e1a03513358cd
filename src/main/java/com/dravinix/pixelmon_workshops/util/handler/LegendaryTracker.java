/*
 * Keeps an in-memory list of records for Pixelmon entities, each holding a timeline of spawn,
 * catch, defeat and attack actions, and renders them as chat components for commands and as log
 * text. The event methods onSpawn, onCatch, onDefeat and onAttack find a record by the Pokémon's
 * UUID, creating one where needed, and append a timestamped Action. Only onSpawn records the
 * nearby players and starts a save. load sets savePath, which saveAsync and reset write to, so it
 * has to run before them. The save file holds only recentRecords(): the last listLimit records
 * that are not excluded by name and have a Spawn action.
 */
package com.dravinix.pixelmon_workshops.util.handler;

import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableSet;
import com.mojang.authlib.GameProfile;
import com.pixelmonmod.pixelmon.api.world.MutableLocation;
import com.pixelmonmod.pixelmon.entities.pixelmon.EntityPixelmon;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;
import net.minecraft.world.World;

import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

import unnamed.FileUtil;
import unnamed.Json;

public class LegendaryTracker {

    /**
     * Shared instance; Action.detailComponent reads its range when it prints the nearby-player
     * radius.
     */
    public static final LegendaryTracker INSTANCE = new LegendaryTracker();
    public static LegendaryTracker getInstance()
    {
        return INSTANCE;
    }
    /**
     * How many of the newest qualifying records recentRecords keeps, for both /lastlegends and the
     * save file; with 0 or less it keeps none.
     */
    public static int listLimit = 1;
    private Path savePath;
    /**
     * Insertion-ordered and never pruned; the UUID lookups scan it front to back.
     */
    private final ArrayList<LegendaryRecord> records = new ArrayList<>();
    /**
     * Radius in blocks passed to getNearbyPlayers on each spawn.
     */
    private int range = 256;
    private final Marker spawnMarker;
    private final Marker caughtMarker;
    private final Marker defeatedMarker;
    // species left out of the recent-spawn list and the save file
    private final static List<String> legendaryNames = Arrays.asList(
            "articuno",
            "moltres",
            "zapdos",
            "mewtwo",
            "celebi",
            "ho-oh",
            "lugia",
            "arceus",
            "dialga",
            "giratina",
            "palkia",
            "phione",
            "zygarde",
            "meltan",
            "melmetal",
            "magearna",
            "lunala",
            "solgaleo",
            "silvally",
            "urshifu"
    );

    public LegendaryTracker()
    {
        spawnMarker = MarkerManager.getMarker("LEGENDARY_SPAWNS");
        caughtMarker = MarkerManager.getMarker("LEGENDARY_CAUGHT");
        defeatedMarker = MarkerManager.getMarker("LEGENDARY_DEFEATED");
    }

    public void setRange(int range){
        // Only 1 to 255 is accepted; any other value leaves the current range, which starts at
        // 256, unchanged.
        if (range > 0 && range < 256)
            this.range = range;
    }

    /**
     * Linear scan that returns the first record with this UUID, or null when none matches.
     */
    public LegendaryRecord getRecord(UUID uuid) {
        for (LegendaryRecord record : records) {
            if (record.uuid.equals(uuid))
                return record;
        }
        return null;
    }

    public void onSpawn(EntityPixelmon pokemon, MutableLocation loc) {
        // Nearby players are captured before the record is built, so the set reflects the moment
        // of the spawn.
        ImmutableSet<LegendaryRecord.NearbyPlayer> nearby = getNearbyPlayers(loc.world, loc.pos, range);
        // A new record is added on every spawn, even for a UUID already present; getRecord then
        // returns the earliest one.
        LegendaryRecord record = new LegendaryRecord(pokemon);
        String worldName = "";
        // If anything in this chain throws, worldName stays empty, and the action and its teleport
        // link carry that empty name.
        try{
            worldName = pokemon.func_130014_f_().func_72912_H().func_76065_j();
        }
        catch (Exception ignored){}
        record.addAction(LegendaryRecord.Action.createSpawn(loc.pos,
                worldName,
                nearby,
                System.currentTimeMillis()));
        records.add(record);

        // Only names outside the exclusion list start a save, because recentRecords would drop the
        // others from the file anyway.
        if (!legendaryNames.contains(record.name.toLowerCase()))
            saveAsync();

        // The logger receives the record itself, so its text comes from LegendaryRecord.toString,
        // which lists every action so far.
        unnamed.PixelmonWorkshops.logger.info(spawnMarker, record);
    }

    public void onCatch(EntityPixelmon pokemon, EntityPlayer catcher) {
        // A catch with no earlier spawn still gets a record, but recentRecords leaves it out
        // because it has no Spawn action. Nothing is saved here.
        LegendaryRecord record = getRecord(pokemon.getPokemonData().getUUID());
        if (record == null) {
            record = new LegendaryRecord(pokemon);
            records.add(record);
        }
        String worldName = "";
        try{
            worldName = pokemon.func_130014_f_().func_72912_H().func_76065_j();
        }
        catch (Exception ignored){}
        // The position comes from the catcher, whereas onDefeat and onAttack take it from the
        // pokemon.
        record.addAction(LegendaryRecord.Action.createCatch(catcher.func_180425_c(),
                worldName,
                catcher.func_146103_bH(),
                System.currentTimeMillis()));

        unnamed.PixelmonWorkshops.logger.info(caughtMarker, record);
    }

    public void onDefeat(EntityPixelmon pokemon, EntityPlayer defeater) {
        // Same find-or-create step as onCatch, so a defeat can open a record with no spawn in it.
        LegendaryRecord record = getRecord(pokemon.getPokemonData().getUUID());
        if (record == null) {
            record = new LegendaryRecord(pokemon);
            records.add(record);
        }
        String worldName = "";
        try{
            worldName = pokemon.func_130014_f_().func_72912_H().func_76065_j();
        }
        catch (Exception ignored){}
        record.addAction(LegendaryRecord.Action.createDefeat(pokemon.func_180425_c(),
                worldName,
                defeater.func_146103_bH(),
                System.currentTimeMillis()));

        unnamed.PixelmonWorkshops.logger.info(defeatedMarker, record);
    }

    public void onAttack(EntityPixelmon pokemon, EntityPlayer attacker) {
        // Attacks on non-legendary species are ignored entirely. Attacks are recorded but never
        // logged or saved from here.
        if (!pokemon.getSpecies().isLegendary())
            return;
        LegendaryRecord record = getRecord(pokemon.getPokemonData().getUUID());
        if (record == null) {
            record = new LegendaryRecord(pokemon);
            records.add(record);
        }
        String worldName = "";
        try{
            worldName = pokemon.func_130014_f_().func_72912_H().func_76065_j();
        }
        catch (Exception ignored){}
        record.addAction(LegendaryRecord.Action.createAttack(pokemon.func_180425_c(),
                worldName,
                attacker.func_146103_bH(),
                System.currentTimeMillis()));
    }

    /**
     * Returns a snapshot of each matching player's profile and position, built as an immutable
     * set.
     */
    public ImmutableSet<LegendaryRecord.NearbyPlayer> getNearbyPlayers(World world, BlockPos pos, int range) {
        // Compares squared distances to avoid a square root. With range 256 the limit is 65536,
        // and with the accepted range of at most 255 the int product cannot overflow.
        Predicate<EntityPlayerMP> predicate = entityPlayer -> {
            double distanceSq = entityPlayer.func_70092_e(pos.func_177958_n(), entityPlayer.field_70163_u, pos.func_177952_p());
            return distanceSq <= range * range;
        };

        List<EntityPlayerMP> nearbyPlayers = world.func_175661_b(EntityPlayerMP.class, predicate);
        final ImmutableSet.Builder<LegendaryRecord.NearbyPlayer> builder = new ImmutableSet.Builder<>();
        for (EntityPlayerMP nearbyPlayer : nearbyPlayers) {
            builder.add(new LegendaryRecord.NearbyPlayer(nearbyPlayer.func_146103_bH(), nearbyPlayer.func_180425_c()));
        }
        return builder.build();
    }

    /**
     * Full dump of every record, including excluded names and records with no spawn, each with all
     * its actions.
     */
    public ArrayList<ITextComponent> buildList() {
        ArrayList<ITextComponent> messages = new ArrayList<>();
        if (records.isEmpty()) {
            messages.add(new TextComponentString("§6[§4Legendary list§6] §cLegendary list is empty!"));
            return messages;
        }
        messages.add(new TextComponentString("§6[§4Legendary list§6]"));
        for (LegendaryRecord record : records)
            messages.add(record.detailComponent());
        return messages;
    }

    /**
     * The records that /lastlegends shows and the save keeps: non-excluded records that have a
     * Spawn action.
     */
    private List<LegendaryRecord> recentRecords() {
        // The first filter keeps names outside the exclusion list and the second keeps records
        // with at least one Spawn action.
        List<LegendaryRecord> legends = records.stream().
                filter(x->!legendaryNames.contains(x.name.toLowerCase())).
                filter(x->{
                    for (LegendaryRecord.Action a : x.actions)
                        if (a.type == LegendaryRecord.ActionType.Spawn)
                            return true;
                    return false;
                }).
                collect(Collectors.toList());

        // Keeps the tail of the filtered list. With 5 matches and listLimit 1 it skips 4 and
        // returns only the newest.
        return legends.stream()
                .skip(Math.max(0, legends.size() - listLimit))
                .collect(Collectors.toList());
    }

    /**
     * Short /lastlegends view: a translated caption, then one summary per recent record, or the
     * translated empty-list line when none qualify.
     */
    public ArrayList<ITextComponent> buildRecentList() {
        ArrayList<ITextComponent> messages = new ArrayList<>();

        List<LegendaryRecord> legendsList = recentRecords();

        if (legendsList.isEmpty()) {
            messages.add(new TextComponentTranslation("command.lastlegends.emptylist"));
            return messages;
        }
        messages.add(new TextComponentTranslation("command.lastlegends.listcaption"));
        for (LegendaryRecord record : legendsList)
            messages.add(record.summaryComponent());
        return messages;
    }

    /**
     * Prefixes the aqua colour code; a null value yields the colour code alone instead of the text
     * "null".
     */
    private static String highlight(Object value) {
        return value == null ? "§b" : "§b" + value;
    }

    /**
     * Only the first record with this UUID is shown, matching getRecord.
     */
    public ITextComponent buildRecordMessage(UUID uuid) {
        for (LegendaryRecord record : records) {
            if (record.uuid.equals(uuid))
                return new TextComponentString(String.format("§6[§4Legendary list of §b%s§6]", uuid)).
                        func_150258_a("\n").
                        func_150257_a(record.detailComponent());
        }
        return new TextComponentString(String.format("§6[§bLegendary stats§6] §ePokemon action with UUID §b%s§e not found!",
                uuid.toString()));
    }

    /**
     * The header is added first, so a size of 1 or less afterwards means no record matched. Names
     * are compared ignoring case.
     */
    public ArrayList<ITextComponent> buildNameMessages(String name) {
        ArrayList<ITextComponent> messages = new ArrayList<>();
        messages.add(new TextComponentString(String.format("§6[§4Legendary list of §b%s§6]", name)));
        for (LegendaryRecord record : records)
            if (record.name.equalsIgnoreCase(name))
                messages.add(record.detailComponent());
        if (messages.size() <= 1)
            messages.add(new TextComponentString(String.format("§ePokemon actions with name §b%s§e not found!", name)));
        return messages;
    }

    public void load(Path savePath){
        // savePath is stored before anything else so that reset below writes to the new path.
        this.savePath = savePath;
        // A missing file is first created holding an empty list, so the read that follows finds
        // valid JSON.
        if (!Files.exists(savePath)){
            reset();
        }
        String json = FileUtil.readFile(savePath);
        ArrayList<LegendaryRecord> loaded = Json.GSON.fromJson(json, Json.ENTRY_LIST_TYPE);
        // Loaded records are appended to whatever is already in memory rather than replacing it.
        records.addAll(loaded);
    }

    public CompletableFuture<?> saveAsync(){
        // The records are picked and serialised here, on the thread that adds to them; only the
        // write runs on the pool.
        List<LegendaryRecord> legendsList = recentRecords();

        String json = Json.GSON.toJson(legendsList);
        // An IOException is rethrown unchecked, so the returned future completes exceptionally
        // instead of the caller seeing it.
        return CompletableFuture.runAsync(()->{
            try
            {
                FileUtil.writeFile(savePath, json);
            }
            catch (IOException ex)
            {
                throw new RuntimeException(ex);
            }
        });
    }

    /**
     * Overwrites the save file with an empty JSON list but leaves the in-memory records untouched.
     */
    public void reset(){
        try {
            FileUtil.writeFile(savePath, Json.GSON.toJson(new ArrayList<LegendaryRecord>()));
        }
        catch (IOException ex)
        {
            throw new RuntimeException(ex);
        }
    }

    /**
     * One tracked Pokémon: its identity, captured once when the record is created, plus its
     * actions in the order they were added.
     */
    public static class LegendaryRecord {
        public final UUID uuid;
        public final String name;
        public final boolean boss;
        public final ArrayList<Action> actions = new ArrayList<>();

        public LegendaryRecord(EntityPixelmon pokemon) {
            this.uuid = pokemon.getPokemonData().getUUID();
            this.name = pokemon.getLocalizedName();
            this.boss = pokemon.isBossPokemon();
        }

        public void addAction(Action action) {
            actions.add(action);
        }

        public static class Action {
            /**
             * Only type and time are non-transient. A serializer that honours the modifier, as
             * Gson does by default, stores just these two for each action.
             */
            public ActionType type;
            private transient BlockPos pos;
            private transient String worldName;
            private transient ImmutableSet<NearbyPlayer> nearby;
            private transient GameProfile player; // for catches, defeats and attacks
            public Long time;

            /**
             * Private, so actions come only from the factories below, and each factory sets the
             * fields that fit its type.
             */
            private Action() {  }

            public static Action createSpawn(BlockPos pos, String worldName, ImmutableSet<NearbyPlayer> nearby, Long time) {
                Action action = new Action();
                action.type = ActionType.Spawn;
                action.pos = pos;
                action.worldName = worldName;
                action.nearby = nearby;
                action.time = time;
                return action;
            }

            public static Action createCatch(BlockPos pos, String worldName, GameProfile player, Long time) {
                Action action = new Action();
                action.type = ActionType.Catch;
                action.pos = pos;
                action.worldName = worldName;
                action.player = player;
                action.time = time;
                return action;
            }

            public static Action createDefeat(BlockPos pos, String worldName, GameProfile player, Long time) {
                // Reuses createCatch for the shared fields and then overwrites the type;
                // createAttack does the same.
                Action action = createCatch(pos, worldName, player, time);
                action.type = ActionType.Defeat;
                return action;
            }

            public static Action createAttack(BlockPos pos, String worldName, GameProfile player, Long time) {
                Action action = createCatch(pos, worldName, player, time);
                action.type = ActionType.Attack;
                return action;
            }

            @Override
            public String toString() {
                return detailComponent().func_150254_d();
            }

            /**
             * Each part is added only when its field is set, since a Spawn has no player and the
             * other types have no nearby set.
             */
            public ITextComponent detailComponent() {
                ITextComponent message =  new TextComponentString("\n   §e[Action] " + type.toString());
                if (pos != null) {
                    message.func_150258_a("\n      §eat pos ").func_150257_a(posLink("§e[§b%d %d %d§e (§b%s§e)]", pos, worldName));
                }
                if (time != null)
                {
                    // Days are dropped by the modulo. An action 26h 5m 3s old prints as "2h 5m 3s
                    // ago", and minutes and seconds wrap the same way at 60.
                    long timeAgo = System.currentTimeMillis() - time;
                    long hours = TimeUnit.MILLISECONDS.toHours(timeAgo) % 24;
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(timeAgo) % 60;
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(timeAgo) % 60;
                    message.func_150258_a(String.format(" §b%dh %dm %ds§e ago", hours, minutes, seconds));
                }

                if (player != null) {
                    message.func_150258_a("\n      " + String.format("§eby §b%s", player.getName()));
                }
                if (nearby != null && !nearby.isEmpty()) {
                    // The radius printed is the tracker's current range, not necessarily the one
                    // in force when this spawn was recorded.
                    message.func_150258_a("\n      " + String.format("§eNearby players (§b%d§e blocks away):", getInstance().range));
                    for (NearbyPlayer nearbyPlayer : nearby) {
                        // Players without a profile are skipped, and those without a position are
                        // listed without a teleport link.
                        if (nearbyPlayer.profile == null)
                            continue;
                        if (nearbyPlayer.pos != null)
                            message.func_150258_a("\n         §e- " + String.format("§b%s§e ", nearbyPlayer.profile.getName())).
                                    func_150257_a(posLink("§e[§b%d %d %d§e]", nearbyPlayer.pos, worldName));
                        else
                            message.func_150258_a("\n         §e- " + String.format("§b%s§e ", nearbyPlayer.profile.getName()));
                    }
                }
                return message;
            }

            /**
             * Non-spawn actions give an empty component, so callers can append the result
             * unconditionally.
             */
            public ITextComponent spawnSummary() {
                if (type != ActionType.Spawn)
                    return new TextComponentString("");
                ITextComponent message = new TextComponentString("\n      ");
                if(time != null){
                    long timeAgo = System.currentTimeMillis() - time;
                    long hours = TimeUnit.MILLISECONDS.toHours(timeAgo) % 24;
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(timeAgo) % 60;
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(timeAgo) % 60;
                    // Hours, minutes and seconds are worked out as in detailComponent, then
                    // highlighted and passed to the translation key.
                    message.func_150257_a(new TextComponentTranslation("command.lastlegends.timeformat", highlight(hours), highlight(minutes), highlight(seconds)));
                }
                return message;
            }

            /**
             * The format receives x, y, z and worldName in that order. A format with only three
             * specifiers, as used for nearby players, ignores the world name, since String.format
             * drops extra arguments.
             */
            public static ITextComponent posLink(String format, BlockPos pos, String worldName) {
                ITextComponent component = new TextComponentString(String.format(format, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), worldName));
                // Clicking runs /tppos with the block coordinates, 0 0, and the world name, and
                // hovering shows the hint text.
                component.func_150256_b().func_150241_a(
                        new ClickEvent(ClickEvent.Action.RUN_COMMAND, String.format("/tppos %d %d %d 0 0 %s", pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), worldName)));
                component.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
                        new TextComponentString("§eClick to teleport")));
                return component;
            }
        }

        /**
         * Immutable snapshot of one player's profile and position at spawn time.
         */
        public static class NearbyPlayer {
            public final GameProfile profile;
            public final BlockPos pos;

            public NearbyPlayer(GameProfile profile, BlockPos pos) {
                this.profile = profile;
                this.pos = pos;
            }
        }

        public enum ActionType {
            Spawn, Catch, Defeat, Attack;

            /**
             * Colour-coded label that detailComponent prints after "[Action]".
             */
            @Override
            public String toString() {
                switch (this) {
                    case Spawn:
                        return "§2Spawn";
                    case Catch:
                        return "§3Catch";
                    case Defeat:
                        return "§cDefeat";
                    default:
                        return "§6Attack";
                }
            }
        }

        @Override
        public String toString() {
            return detailComponent().func_150254_d();
        }

        /**
         * Header, name and a UUID component whose click suggests the UUID into the chat box,
         * followed by one entry per action.
         */
        public ArrayList<ITextComponent> detailLines() {
            ArrayList<ITextComponent> lines = new ArrayList<>();
            lines.add(new TextComponentString("§6[§bLegendary stats§6]"));
            lines.add(new TextComponentString("\n   " + String.format("§ePokemon: §d%s", name)));
            TextComponentString comp = new TextComponentString("§d" + uuid);
            comp.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, uuid.toString()));
            comp.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new TextComponentString("§eClick to copy")));
            lines.add(new TextComponentString("\n   §eUUID: ").func_150257_a(comp));

            for (Action action : actions) {
                lines.add(action.detailComponent());
            }
            return lines;
        }

        public ArrayList<ITextComponent> summaryLines() {
            ArrayList<ITextComponent> lines = new ArrayList<>();
            lines.add(new TextComponentString("   "));
            // Boss Pokémon get a "Boss " prefix before the name inside the highlighted argument.
            lines.add(new TextComponentTranslation("command.lastlegends.namePattern", highlight((boss ? "Boss " : "") + name)));
            lines.add(spawnComponent());
            return lines;
        }

        /**
         * Only the first Spawn action is summarised, and a record without one gives an empty
         * component.
         */
        public ITextComponent spawnComponent() {
            for (Action action : actions){
                if (action.type == ActionType.Spawn){
                    return action.spawnSummary();
                }
            }
            return new TextComponentString("");
        }

        public ITextComponent detailComponent() {
            TextComponentString message = new TextComponentString("");
            for (ITextComponent line : detailLines()) {
                message.func_150257_a(line);
            }
            return message;
        }

        public ITextComponent summaryComponent() {
            TextComponentString message = new TextComponentString("");
            for (ITextComponent line : summaryLines()) {
                message.func_150257_a(line);
            }
            return message;
        }

    }
}
