package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;

public class WorkshopBlocks {
    public static List<Block> blocks = new ArrayList<Block>();

    /**
     * Each block is created once, when this class is first loaded.
     */
    public static Block block1 = new BOReaLIssuPiXWORKShop();
    public static Block block2 = new borEALIssUPixWOrkSHop();
    public static Block block3 = new BorEAlisSUpixWoRksHOp();
    public static Block block4 = new bOReAlIssupiXwoRKshOP();
    public static Block block5 = new bOREalISsUPIXwORKShOP();
    public static Block block6 = new BoreALiSsUpixwOrkSHoP();
    public static Block block7 = new bOrEAlIssUPIXWORKSHoP();
    public static Block block8 = new boREaLIssUpIXwORkShOp();
}
