/*
 * Defines reward rules, each tied to an Event, an optional expiry time and per-Check condition
 * lists, and keeps named rules in a static map that is loaded from and saved to a JSON file.
 * setPaths must run first: it records both paths and writes a sample file if the config file is
 * missing. load replaces the map from that file, then starts a TopWrapper for each active rule,
 * and saveAsync writes the current map back. matches decides whether a Pixelmon entity and event
 * satisfy one rule, requiring every Check entry to pass.
 */
package unnamed;

import com.pixelmonmod.pixelmon.entities.pixelmon.EntityPixelmon;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

public class RewardRule {
    /**
     * Keyed by rule name and filled by load and by the public constructor. That constructor
     * registers the new rule here, replacing any rule of the same name.
     */
    public static final Map<String, RewardRule> rules = new HashMap<>();

    /**
     * Built through the private constructor, so it is never placed in rules.
     */
    public static final RewardRule EMPTY = new RewardRule(null);

    /**
     * JSON file read by load and written by saveAsync and createDefault; it is null until setPaths
     * runs.
     */
    private static Path configPath;

    // Output path handed to the runner of each active rule on load
    private static Path defaultPath;

    // The event that this rule applies to
    // a null event means the rule will never be triggered
    @Nullable
    public Event event;

    // The check types have a set of condition strings that fulfill them
    // For example, the SPECIES condition might be satisfied if
    // the species of the Pixelmon matches one of the provided strings
    private final Map<Check, List<String>> conditions = new HashMap<>();

    // set to a negative for it to never expire
    public long expiresAt = -1;

    private RewardRule(@Nullable Event event) {
        this.event = event;
    }

    public RewardRule(@Nullable Event event, String name) {
        this(event);
        rules.put(name, this);
    }

    public static void setPaths(Path configPath, Path defaultPath) {
        RewardRule.configPath = configPath;
        RewardRule.defaultPath = defaultPath;
        // Only the sample file is written here; rules stays unchanged until load is called.
        if (!Files.exists(configPath))
            createDefault();
    }

    public static void load() throws IOException {
        String json = FileUtil.readFile(configPath);
        // A read failure throws before this line, leaving the previous rules in place.
        rules.clear();
        rules.putAll(Json.GSON.fromJson(json, Json.RULE_MAP_TYPE));

        for (Map.Entry<String, RewardRule> entry : rules.entrySet()) {
            // Expired rules stay in the map but get no runner.
            if (!entry.getValue().isActive()) continue;
            // Each runner is named by the rule's key and given defaultPath before read is called.
            final TopWrapper runner = new TopWrapper(entry.getKey());
            runner.init(defaultPath);
            runner.read();
        }
    }

    public static CompletableFuture<?> saveAsync() {
        // Serialised here, on the thread that changes the rules; only the write runs on the pool.
        String json = Json.GSON.toJson(rules, Json.RULE_MAP_TYPE);
        // Runs on the common pool, since no executor is given. An IOException is rethrown
        // unchecked, so the returned future completes exceptionally.
        return CompletableFuture.runAsync(() -> {
            try {
                FileUtil.writeFile(configPath, json);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
    }

    public static void createDefault() {
        try {
            Map<String, RewardRule> rewardRules = new HashMap<>();
            // Uses the private constructor, so the sample rule is written to the file but never
            // added to rules.
            RewardRule rule1 = new RewardRule(Event.CATCH);
            // Together with the next line, the sample matches only CATCH events on shiny Pixelmon
            // whose species string lowercases to slowbro.
            rule1.addCondition(Check.SHINY, Collections.singletonList("true"));
            rule1.addCondition(Check.SPECIES, Collections.singletonList("slowbro"));
            rewardRules.put("test", rule1);

            FileUtil.writeFile(configPath, Json.GSON.toJson(rewardRules, Json.RULE_MAP_TYPE));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public boolean isActive() {
        // A negative value means no expiry. Otherwise the rule is active only while the stored
        // millisecond time is later than now, so 0 is always inactive, and now + 60000 stays
        // active for one minute.
        return expiresAt < 0 || expiresAt > System.currentTimeMillis();
    }

    public void addCondition(Check condition, List<String> values) {
        // Replaces any earlier list for the same Check, so each check holds one list at a time.
        conditions.put(condition, values);
    }

    public void removeCondition(Check condition) {
        conditions.remove(condition);
    }

    public Map<Check, List<String>> getConditions() {
        // Returns the live map, so changes to it change this rule.
        return conditions;
    }

    public boolean matches(EntityPixelmon pokemon, Event event) {
        // rules without an event always return false
        if (event != this.event) return false;

        // Checks run in this order: event, then null entity, then expiry, then conditions. An
        // empty condition map passes.
        if (pokemon == null) return false;
        if (!isActive()) return false;

        // Every entry must pass. The loop stops at the first failing Check, and HashMap gives no
        // fixed order.
        for (Map.Entry<Check, List<String>> checkEntry : conditions.entrySet()) {
            boolean match = checkEntry.getKey().matches(pokemon, checkEntry.getValue());
            if (!match) return false;
        }

        return true;
    }

    public static Path getDefaultPath() {
        return defaultPath;
    }

    public enum Check {
        SPECIES {
            @Override
            public boolean matches(EntityPixelmon pokemon, List<String> possibleSpecies) {
                // Both sides are lowercased, so a list entry of SlowBro matches a species whose
                // toString lowercases to slowbro.
                String pokemonSpecies = pokemon.getSpecies().toString().toLowerCase();
                for (String species : possibleSpecies) {
                    if (pokemonSpecies.equals(species.toLowerCase())) return true;
                }
                return false;
            }
        },
        SHINY {
            @Override
            public boolean matches(EntityPixelmon pokemon, List<String> possibleSpecies) {
                // A shiny entity always passes. A non-shiny one passes only when no value equals
                // true, ignoring case, so [true] requires shiny, while [false] or an empty list
                // accepts either.
                if (pokemon.getPokemonData().isShiny()) return true;
                for (String species : possibleSpecies) {
                    if ("true".equalsIgnoreCase(species)) return false;
                }
                return true;
            }
        },
        LEGENDARY {
            @Override
            public boolean matches(EntityPixelmon pokemon, List<String> possibleSpecies) {
                // Same rule as SHINY, applied to the species' legendary flag.
                if (pokemon.getSpecies().isLegendary()) return true;
                for (String species : possibleSpecies) {
                    if ("true".equalsIgnoreCase(species)) return false;
                }
                return true;
            }
        },
        BOSS {
            @Override
            public boolean matches(EntityPixelmon pokemon, List<String> possibleSpecies) {
                // Unlike SHINY and LEGENDARY, the absence of true does not accept both kinds:
                // [true] requires a boss, while [false] or an empty list requires a non-boss.
                for (String species : possibleSpecies) {
                    if ("true".equalsIgnoreCase(species)) return pokemon.isBossPokemon();
                }
                return !pokemon.isBossPokemon();
            }
        }
    ;

        /**
         * Each constant reads the values list in its own way. Every one dereferences the entity,
         * which matches has already checked for null.
         */
        public abstract boolean matches(EntityPixelmon pokemon, List<String> checkArg);
    }

    public enum Event {
        CATCH,
        BEAT
    }
}
