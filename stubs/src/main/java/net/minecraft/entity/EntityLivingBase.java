// Stand-in for Minecraft 1.12.2: a living entity (held items, random source).
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    private final Random rand = new Random();

    public EntityLivingBase(World worldIn) {
        super(worldIn);
    }

    public ItemStack func_184586_b(EnumHand hand) {
        // Always empty, while Minecraft returns the held stack.
        return ItemStack.field_190927_a;
    }

    public ItemStack func_184614_ca() {
        return func_184586_b(EnumHand.MAIN_HAND);
    }

    public Random func_70681_au() {
        return rand;
    }
}
