/*
 * Holds the mod's item instances as static fields, created once when the class is initialised,
 * each built with its lowercase registry-style name. legendaryBoosters groups ten WorkshopItem
 * variants that differ only by name. The items list starts empty, and nothing in this class adds
 * to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

public class WorkshopItems {
    public static List<Item> items = new ArrayList<>();

    public static Item pokemonCard = new PokemonCard("pokemon_card");
    public static Item pokemonCardBox = new CardBoxItem("pokemon_card_box");
    public static Item pokemonQuestIcon = new TaskItem("pokemon_quest_icon");
    public static Item tutorSetuper = new TutorSetuperItem("tutor_setuper");
    public static Item attackRelearnerSlotFiller = new WorkshopItem("attack_relearner_slot_filler");
    public static Item pixelWrench = new WrenchItem("pixel_wrench");
    /**
     * Typed as StrangeCandy rather than Item, so callers can use its own members without a cast.
     */
    public static StrangeCandy strangeCandy = new StrangeCandy("strange_candy");
    public static Item portablePokehealer = new PortablePokehealerItem("portable_pokehealer");
    public static Item portablePokepc = new PcItem("portable_pokepc");
    /**
     * Array indices follow the listed colour order, red at 0 through gray at 9; reordering changes
     * which booster an index refers to.
     */
    public static Item[] legendaryBoosters = {
            new WorkshopItem("legendary_booster_red"),
            new WorkshopItem("legendary_booster_green"),
            new WorkshopItem("legendary_booster_blue"),
            new WorkshopItem("legendary_booster_magenta"),
            new WorkshopItem("legendary_booster_yellow"),
            new WorkshopItem("legendary_booster_lightblue"),
            new WorkshopItem("legendary_booster_purple"),
            new WorkshopItem("legendary_booster_crimson"),
            new WorkshopItem("legendary_booster_orange"),
            new WorkshopItem("legendary_booster_gray"),
    };

}
