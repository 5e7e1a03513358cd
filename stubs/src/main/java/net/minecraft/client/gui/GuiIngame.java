// Stand-in for Minecraft 1.12.2 (with Forge's overlay events): in-game HUD; each part is announced by RenderGameOverlayEvent.Pre and drawn unless a listener cancels it (noted as "hud <parts>", see Gui.drawn).
package net.minecraft.client.gui;

import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;

public class GuiIngame extends Gui {
    private final GuiNewChat chat = new GuiNewChat();

    public GuiNewChat func_146158_b() {
        return chat;
    }

    public void func_175180_a(float partialTicks) {
        if (MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(ElementType.ALL))) {
            return;
        }
        StringBuilder parts = new StringBuilder("hud");
        for (ElementType type : new ElementType[]{ElementType.HOTBAR, ElementType.HEALTH, ElementType.FOOD, ElementType.EXPERIENCE, ElementType.CHAT}) {
            if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(type))) {
                parts.append(' ').append(type);
                MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(type));
            }
        }
        if (drawn != null) {
            drawn.add(parts.toString());
        }
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(ElementType.ALL));
    }
}
