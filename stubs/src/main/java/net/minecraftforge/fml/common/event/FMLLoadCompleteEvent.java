// Stand-in for Minecraft Forge 1.12.2: load-complete lifecycle event.
package net.minecraftforge.fml.common.event;

public class FMLLoadCompleteEvent {
}
