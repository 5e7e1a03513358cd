// Stand-in for Minecraft 1.12.2: in-game HUD (shell).
package net.minecraft.client.gui;

public class GuiIngame extends Gui {
    public GuiNewChat func_146158_b() {
        return null;
    }
}
