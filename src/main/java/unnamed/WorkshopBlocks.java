/*
 * Static holder for the workshop's block instances, one of each of eight block types, all created
 * when the class first loads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;

public class WorkshopBlocks {
    /**
     * Starts empty; none of the fields below is added to it here.
     */
    public static List<Block> blocks = new ArrayList<Block>();

    public static Block melter = new MelterBlock();
    public static Block statue = new StatueBlock();
    public static Block apricornGreenhouse = new ApricornGreenhouseBlock();
    public static Block berryGreenhouse = new BerryGreenhouseBlock();
    public static Block legendaryBooster = new LegendaryBoosterBlock();
    public static Block sprayDispatcher = new SprayDispatcherBlock();
    public static Block attackRelearner = new AttackRelearnerBlock();
    public static Block pokemonXpFarm = new BlockXpFarm();
}
