// Stand-in for the Pixelmon TCG add-on (Minecraft 1.12.2): the card duel screen (shell).
package com.pixelmonmod.tcg.gui.duel;

import net.minecraft.client.gui.GuiScreen;

public class GuiTCG extends GuiScreen {
}
