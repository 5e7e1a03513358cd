// Stand-in for Forge 1.12.2: tooltip render events; hold the stack and position.
package net.minecraftforge.client.event;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Unlike Forge, holds no tooltip lines or font renderer, only the stack and its position.
 */
public abstract class RenderTooltipEvent extends Event {
    protected final ItemStack stack;
    protected int x;
    protected int y;

    public RenderTooltipEvent(ItemStack stack, int x, int y) {
        this.stack = stack;
        this.x = x;
        this.y = y;
    }

    public ItemStack getStack() {
        return this.stack;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public static class Post extends RenderTooltipEvent {
        private final int width;
        private final int height;

        public Post(ItemStack stack, int x, int y, int width, int height) {
            super(stack, x, y);
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return this.width;
        }

        public int getHeight() {
            return this.height;
        }
    }

    public static class PostText extends Post {
        public PostText(ItemStack stack, int x, int y, int width, int height) {
            super(stack, x, y, width, height);
        }
    }
}
