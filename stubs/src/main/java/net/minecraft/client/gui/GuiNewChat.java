// Stand-in for Minecraft 1.12.2: chat overlay (shell).
package net.minecraft.client.gui;

import net.minecraft.util.text.ITextComponent;

public class GuiNewChat extends Gui {
    public void func_146234_a(ITextComponent chatComponent, int chatLineId) {
    }
}
