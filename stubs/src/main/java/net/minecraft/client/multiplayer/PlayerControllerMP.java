// Stand-in for Minecraft 1.12.2: client player controller (shell).
package net.minecraft.client.multiplayer;

public class PlayerControllerMP {
    public void func_78756_a(int windowID, int button) {
    }
}
