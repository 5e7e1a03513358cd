// Stand-in for Minecraft Forge 1.12.2: model state (client rendering, shell).
package net.minecraftforge.common.model;

public interface IModelState {
}
