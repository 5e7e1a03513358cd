/*
 * Keeps two static reward tables, one keyed by Pokémon species and one by raid level 0 to 5.
 * Entries are added through addReward. getRewards rolls each entry's chance on its own, picks an
 * amount evenly from minAmount to maxAmount, and splits that amount into stacks capped by the
 * item's stack limit. getMaxRewards returns one stack per species entry at maxAmount, with no roll
 * and no splitting.
 */
package unnamed;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;

public class RaidRewards {

	/**
	 * Shared mutable tables filled by addReward. Each list keeps insertion order, which is also
	 * the order in which rewards are rolled.
	 */
	public static final Map<EnumSpecies, List<Reward>> speciesRewards = new EnumMap<>(EnumSpecies.class);
	public static final Map<Integer, List<Reward>> levelRewards = new HashMap<>();
	
	public static class Reward {
		
		public final ItemStack stack;
		public final int minAmount;
		public final int maxAmount;
		
		/**
		 * Probability from 0 to 1; out-of-range input is clamped, so 1.5 becomes 1.0.
		 */
		public final float chance;

		public Reward(ItemStack stack, int minAmount, int maxAmount, float chance) {
			super();
			
			this.stack = stack;
			this.minAmount = minAmount;
			this.maxAmount = maxAmount;
			this.chance = MathHelper.func_76131_a(chance, 0.0f , 1.0f);
			
			// minAmount must be at least 1 and maxAmount at least minAmount; for example (2, 1)
			// throws. Equal values give a fixed amount.
			if(minAmount < 1)
				throw new IllegalArgumentException("Min item amount need to be greater or equals 1");
			
			if(maxAmount < minAmount)
				throw new IllegalArgumentException("Min item amount might not be greater than max amount");
		}
		
	}
	
	public static void addReward(EnumSpecies species, ItemStack stack, int minAmount, int maxAmount, float chance) {
		if(species == null)
			throw new IllegalArgumentException("Pokemon species might not be null");
		
		List<Reward> rewards = speciesRewards.computeIfAbsent(species, (x) -> new ArrayList<>());
		rewards.add(new Reward(stack, minAmount, maxAmount, chance));
	}
	
	public static void addReward(int raidLevel, ItemStack stack, int minAmount, int maxAmount, float chance) {
		// Only levels 0 to 5 inclusive are accepted; any other level throws.
		if(raidLevel < 0 || raidLevel > 5)
			throw new IllegalArgumentException(String.format("Given incorrect raid level. Expected value 1..5, given %d", raidLevel));
		
		List<Reward> rewards = levelRewards.computeIfAbsent(raidLevel, (x) -> new ArrayList<>());
		rewards.add(new Reward(stack, minAmount, maxAmount, chance));
	}

	public static List<ItemStack> getRewards(EnumSpecies species, Random random) {
		if(species == null)
			return Collections.emptyList();
		
		// A species with no entries gets a null list, which the private overload turns into an
		// empty list.
		return getRewards(speciesRewards.get(species), random);
	}
	
	public static List<ItemStack> getRewards(int raidLevel, Random random) {
		// An unregistered level also maps to null and so returns an empty list.
		return getRewards(levelRewards.get(raidLevel), random);
	}
	
	private static List<ItemStack> getRewards(List<Reward> rewards, Random random) {
		if(rewards == null)
			return Collections.emptyList();
		
		List<ItemStack> result = new ArrayList<>();
		
		for(Reward reward : rewards) {
			// nextFloat lies in [0, 1), so a chance of 1.0 always passes. A chance of 0 passes
			// only when the draw is exactly 0.
			if(random.nextFloat() > reward.chance)
				continue;
			
			// The bound is the size of the inclusive range: min 2 and max 5 give nextInt(4), so
			// amounts run from 2 to 5.
			int amount = reward.minAmount + random.nextInt(reward.maxAmount - reward.minAmount + 1);
			
			// Split the amount into stacks no larger than the item's max stack size
			int maxStackSize = reward.stack.func_77976_d();
			// Each pass takes min(amount, cap), so 150 items with a cap of 64 give stacks of 64,
			// 64 and 22. Each stack comes from func_77946_l rather than resizing reward.stack
			// itself.
			while(amount > 0) {
				int stackSize = Math.min(amount, maxStackSize);
				ItemStack stack = reward.stack.func_77946_l();
				stack.func_190920_e(stackSize);
				
				amount -= stackSize;
				
				result.add(stack);
			}
		}
		
		return result;
	}
	
	/**
	 * Shows the most each species entry can give. Chance is ignored, and amounts above the stack
	 * limit stay in one stack.
	 */
	public static List<ItemStack> getMaxRewards(EnumSpecies species) {
		List<Reward> rewards = speciesRewards.get(species);
		
		if(rewards == null)
			return Collections.emptyList();
		
		List<ItemStack> result = new ArrayList<>();
		
		for(Reward reward : rewards) {
			ItemStack stack = reward.stack.func_77946_l();
			stack.func_190920_e(reward.maxAmount);
			
			result.add(stack);
		}
		
		return result;
	}
	
}
