// Stand-in for Minecraft 1.12.2 (with the Forge getters): container screen; centres its panel, draws background, buttons and foreground, and shows the tooltip of the slot under the mouse.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public abstract class GuiContainer extends GuiScreen {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    public Container field_147002_h;
    protected int field_147003_i;
    protected int field_147009_r;
    private Slot hoveredSlot;

    public GuiContainer(Container inventorySlotsIn) {
        this.field_147002_h = inventorySlotsIn;
    }

    /** The container becomes the client player's open container (the server's window id follows it). */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        this.field_146297_k.field_71439_g.field_71070_bA = this.field_147002_h;
        this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2;
        this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.hoveredSlot = null;
        for (Slot slot : this.field_147002_h.field_75151_b) {
            int x = this.field_147003_i + slot.field_75223_e;
            int y = this.field_147009_r + slot.field_75221_f;
            if (slot.func_111238_b() && mouseX >= x - 1 && mouseX < x + 17 && mouseY >= y - 1 && mouseY < y + 17) {
                this.hoveredSlot = slot;
            }
        }
        Gui.originX += this.field_147003_i;
        Gui.originY += this.field_147009_r;
        try {
            this.func_146979_b(mouseX, mouseY);
        } finally {
            Gui.originX -= this.field_147003_i;
            Gui.originY -= this.field_147009_r;
        }
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected void func_146979_b(int mouseX, int mouseY) {
    }

    /** renderHoveredToolTip: the tooltip of the stack in the slot under the mouse. */
    protected void func_191948_b(int mouseX, int mouseY) {
        if (this.hoveredSlot != null && this.hoveredSlot.func_75216_d()) {
            this.func_146285_a(this.hoveredSlot.func_75211_c(), mouseX, mouseY);
        }
    }

    /** Closing the screen closes its container on the client. */
    @Override
    public void func_146281_b() {
        if (this.field_146297_k.field_71439_g != null) {
            this.field_147002_h.func_75134_a(this.field_146297_k.field_71439_g);
        }
    }

    public int getGuiLeft() {
        return this.field_147003_i;
    }

    public int getGuiTop() {
        return this.field_147009_r;
    }

    public int getYSize() {
        return this.field_147000_g;
    }
}
