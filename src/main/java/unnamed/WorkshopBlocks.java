package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;

public class WorkshopBlocks {
    public static List<Block> blocks = new ArrayList<Block>();

    /**
     * Each block is created once, when this class is first loaded.
     */
    public static Block block1 = new MelterBlock();
    public static Block block2 = new StatueBlock();
    public static Block block3 = new ApricornGreenhouseBlock();
    public static Block block4 = new BerryGreenhouseBlock();
    public static Block block5 = new LegendaryBoosterBlock();
    public static Block block6 = new SprayDispatcherBlock();
    public static Block block7 = new AttackRelearnerBlock();
    public static Block block8 = new BlockXpFarm();
}
