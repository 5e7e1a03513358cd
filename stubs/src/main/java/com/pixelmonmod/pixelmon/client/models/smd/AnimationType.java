// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): model animations.
package com.pixelmonmod.pixelmon.client.models.smd;

public enum AnimationType {
    IDLE, WALK
}
