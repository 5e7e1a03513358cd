// Stand-in for Minecraft 1.12.2: chat overlay; a line shown there prints as "[<client player>] <text>".
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;

public class GuiNewChat extends Gui {
    public void func_146227_a(ITextComponent chatComponent) {
        func_146234_a(chatComponent, 0);
    }

    public void func_146234_a(ITextComponent chatComponent, int chatLineId) {
        System.out.println("[" + Minecraft.func_71410_x().field_71439_g.func_70005_c_() + "] " + chatComponent.func_150260_c());
    }
}
