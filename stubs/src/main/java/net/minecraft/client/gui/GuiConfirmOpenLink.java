// Stand-in for Minecraft 1.12.2: link confirmation screen (shell).
package net.minecraft.client.gui;

public class GuiConfirmOpenLink extends GuiScreen {
    public GuiConfirmOpenLink(GuiYesNoCallback parentScreenIn, String linkTextIn, int parentButtonClickedIdIn, boolean trusted) {
    }
}
