/*
 * Item that heals the user's whole Pixelmon party on the server, then blocks reuse through a
 * per-player cooldown held in the static CooldownTracker. The tracker keys cooldown starts by
 * lower-cased player name. On the server it records the start and sends a DataMessage to the
 * player. The client overload stores the start together with an offset between server and client
 * clocks. The durability bar, the in_cooldown model property and the tooltip all read the tracker
 * for the local player.
 */
package unnamed;

import com.pixelmonmod.pixelmon.Pixelmon;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.ParametersAreNullableByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class PortablePokehealerItem extends Item {

    public PortablePokehealerItem(String name) {
        // Registers under the pixelmon_workshops namespace and adds itself to the shared
        // WorkshopItems.items list.
        setRegistryName(new ResourceLocation("pixelmon_workshops", name));
        func_77655_b(name);
        func_77637_a(WorkshopTabs.TAB);
        WorkshopItems.items.add(this);

        // The in_cooldown property gives 1 while the local player's cooldown runs and 0 otherwise,
        // so item models can switch on it.
        func_185043_a(new ResourceLocation("pixelmon_workshops", "in_cooldown"), PortablePokehealerItem::getInCooldown);
    }

    @ParametersAreNullableByDefault
    public static int getInCooldown(ItemStack stack, World world, EntityLivingBase base) {
        // Holders that are not players, including null, get 0.
        if (!(base instanceof EntityPlayer)) return 0;

        // Only off the dedicated server, and for a holder that is not an EntityPlayerMP, does the
        // value come from the local tracker; in every other case it is 0.
        if (!FMLCommonHandler.instance().getSide().isServer() && !(base instanceof EntityPlayerMP)) {
            return CooldownTracker.isReady() ? 0 : 1;
        }

        return 0;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public double getDurabilityForDisplay(ItemStack stack) {
        // Fraction of the cooldown left: with the 300000 ms default and 75000 ms remaining, the
        // value is 0.25.
        return (double)CooldownTracker.remainingMillis() / (double)CooldownTracker.cooldownMillis;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean showDurabilityBar(ItemStack stack) {
        // The bar appears only while the local cooldown is running.
        return !CooldownTracker.isReady();
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);

        Minecraft minecraft = Minecraft.func_71410_x();

        // With no local player, no lines are added beyond the superclass's.
        if (minecraft.field_71439_g == null) return;

        long cooldown = CooldownTracker.remainingMillis();
        if (cooldown > 0) {
            // Remaining seconds are truncated by integer division, so 1999 ms shows as 1.
            tooltip.add(I18n.func_135052_a("item.portable_pokehealer.desc.cooldown", cooldown / 1000));
        }

        // The creativeTip line is added only when the local player's func_184812_l_() returns
        // true.
        if (!minecraft.field_71439_g.func_184812_l_()) return;

        tooltip.add(I18n.func_135052_a("item.portable_pokehealer.desc.creativeTip"));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        // Healing runs only for EntityPlayerMP users; other players get the default Item
        // behaviour.
        if (player instanceof EntityPlayerMP) {
            return healPokemons(world, (EntityPlayerMP)player, hand);
        }

        return super.func_77659_a(world, player, hand);
    }

    /**
     * Heals the whole party when the player's cooldown is over, then starts a new cooldown; during
     * the cooldown the use fails. A dedicated server tells the player's client of the new
     * cooldown; a single-player server shares the client's tracker, whose server-only methods the
     * client does not have, so it sets the cooldown there directly.
     */
    private ActionResult<ItemStack> healPokemons(World world, EntityPlayerMP player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // The cooldown is looked up by player name, which the tracker lower-cases on every read
        // and write.
        if (!CooldownTracker.isReady(player.func_70005_c_())) {
            return new ActionResult<>(EnumActionResult.FAIL, stack);
        }

        Pixelmon.storageManager.getParty(player).heal();
        long now = System.currentTimeMillis();
        if (FMLCommonHandler.instance().getSide().isServer()) {
            CooldownTracker.setCooldown(player, now);
        } else {
            CooldownTracker.setCooldown(player.func_70005_c_(), now, now);
        }
        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
    }

    /**
     * Static, name-keyed cooldown store shared by every caller in the JVM; a missing entry or a
     * stored start of 0 means no cooldown. Times are milliseconds from System.currentTimeMillis.
     */
    public static class CooldownTracker {
        /**
         * 1000 × 60 × 5 = 300000 ms, five minutes. The field is public and not final, so
         * remainingMillis and the durability bar follow any change to it.
         */
        public static int cooldownMillis = 1000 * 60 * 5;
        /**
         * Keys are lower-cased player names, so lookups ignore case.
         */
        private static final Map<String, Long> cooldowns = new HashMap<>();
        /**
         * Server clock minus client clock. It is added to local time before comparing with a start
         * recorded on the server, and the server overload keeps it at 0.
         */
        private static long serverTimeOffset = 0;

        public static long remainingMillis(String playerName, long currentTime) {
            // A missing entry and a stored 0 both count as no cooldown.
            if (cooldowns.getOrDefault(playerName.toLowerCase(), 0L) == 0) return 0;

            long cooldownStart = cooldowns.get(playerName.toLowerCase());

            // Elapsed is (currentTime + offset) − start, and the result is cooldownMillis −
            // elapsed floored at 0. E.g. start 1000000, now 1060000, offset 0: elapsed 60000,
            // remaining 240000.
            return Math.max(0, cooldownMillis - ((currentTime + serverTimeOffset) - cooldownStart));
        }

        public static long remainingMillis(String playerName) {
            return remainingMillis(playerName, System.currentTimeMillis());
        }

        /**
         * Ready once nothing remains, so a player with no entry is ready.
         */
        public static boolean isReady(String playerName) {
            return remainingMillis(playerName) <= 0;
        }

        @SideOnly(Side.CLIENT)
        public static long remainingMillis() {
            // With no local player there is nothing to count down, so 0 is returned.
            if (Minecraft.func_71410_x().field_71439_g == null) return 0;

            return remainingMillis(Minecraft.func_71410_x().field_71439_g.func_70005_c_(), System.currentTimeMillis());
        }

        @SideOnly(Side.CLIENT)
        public static void setCooldown(String playerName, long cooldownStart, long serverTime) {
            cooldowns.put(playerName.toLowerCase(), cooldownStart);
            // The offset is the supplied server time minus the client's clock at this call.
            // healPokemons passes now for both, which gives an offset near 0.
            serverTimeOffset = serverTime - System.currentTimeMillis();
        }

        @SideOnly(Side.CLIENT)
        public static boolean isReady() {
            Minecraft minecraft = Minecraft.func_71410_x();
            // With no local player the item counts as ready, which hides the bar and makes
            // in_cooldown 0.
            if (minecraft.field_71439_g == null)
                return true;
            return isReady(minecraft.field_71439_g.func_70005_c_());
        }

        @SideOnly(Side.CLIENT)
        public static long getLocalCooldownStart() {
            Minecraft minecraft = Minecraft.func_71410_x();

            if (minecraft.field_71439_g == null) return 0;

            // 0 when the local player has no entry.
            return cooldowns.getOrDefault(minecraft.field_71439_g.func_70005_c_().toLowerCase(), 0L);
        }

        @SideOnly(Side.CLIENT)
        public static long getServerTimeOffset() {
            return serverTimeOffset;
        }

        @SideOnly(Side.SERVER)
        public static void setCooldown(EntityPlayerMP playerMP, long cooldownStart) {
            cooldowns.put(playerMP.func_70005_c_().toLowerCase(), cooldownStart);
            // The server measures with its own clock, so no offset applies.
            serverTimeOffset = 0L;

            // DataMessage carries the name, the start and the server's current time, the same
            // three values the client-side setCooldown takes.
            WorkshopNetwork.NETWORK.sendTo(new DataMessage(playerMP.func_70005_c_(), cooldownStart, System.currentTimeMillis()), playerMP);
        }

        @SideOnly(Side.SERVER)
        public static long getCooldownStart(EntityPlayerMP playerMP) {
            // 0 when the player has no entry.
            return cooldowns.getOrDefault(playerMP.func_70005_c_().toLowerCase(), 0L);
        }
    }
}
