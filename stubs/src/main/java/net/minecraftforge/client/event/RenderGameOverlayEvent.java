// Stand-in for Forge 1.12.2: fired when the HUD draws.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
}
