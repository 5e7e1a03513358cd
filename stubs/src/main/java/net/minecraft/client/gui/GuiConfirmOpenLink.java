// Stand-in for Minecraft 1.12.2: asks whether to open a link; "Open" and "Cancel" answer the callback (0 = open), "Copy" is not offered here.
package net.minecraft.client.gui;

import net.minecraft.client.resources.I18n;

public class GuiConfirmOpenLink extends GuiScreen {
    private final GuiYesNoCallback parentScreen;
    private final String linkText;
    private final int parentButtonClickedId;

    /**
     * Ignores the trusted flag, which in the game picks the title and Open/Cancel versus Yes/No
     * texts; no warning line is drawn either.
     */
    public GuiConfirmOpenLink(GuiYesNoCallback parentScreenIn, String linkTextIn, int parentButtonClickedIdIn, boolean trusted) {
        this.parentScreen = parentScreenIn;
        this.linkText = linkTextIn;
        this.parentButtonClickedId = parentButtonClickedIdIn;
    }

    @Override
    public void func_73866_w_() {
        this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 50 - 105, this.field_146295_m / 6 + 96, 100, 20, I18n.func_135052_a("chat.link.open")));
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 50 + 105, this.field_146295_m / 6 + 96, 100, 20, I18n.func_135052_a("gui.cancel")));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        this.parentScreen.func_73878_a(button.field_146127_k == 0, this.parentButtonClickedId);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_73732_a(this.field_146289_q, I18n.func_135052_a("chat.link.confirm"), this.field_146294_l / 2, 70, 16777215);
        this.func_73732_a(this.field_146289_q, this.linkText, this.field_146294_l / 2, 90, 16777215);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
