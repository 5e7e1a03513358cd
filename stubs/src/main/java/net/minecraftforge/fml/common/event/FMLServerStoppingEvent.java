// Stand-in for Minecraft Forge 1.12.2: server-stopping lifecycle event.
package net.minecraftforge.fml.common.event;

public class FMLServerStoppingEvent {
}
