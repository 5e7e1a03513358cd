// Stand-in for Minecraft 1.12.2: NBTException (SNBT syntax error).
package net.minecraft.nbt;

public class NBTException extends Exception {
    public NBTException(String message, String json, int index) {
        super(message + " at: " + json.substring(Math.max(0, index - 35), Math.min(json.length(), index)) + "<--[HERE]");
    }
}
