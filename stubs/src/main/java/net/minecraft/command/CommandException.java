// Stand-in for Minecraft 1.12.2: a command failure.
package net.minecraft.command;

/**
 * The message (a translation key or format) and its arguments are shown to the sender in red.
 */
public class CommandException extends Exception {
    private final Object[] errorObjects;

    public CommandException(String message, Object... objects) {
        super(message);
        this.errorObjects = objects;
    }

    public Object[] func_74844_a() {
        return errorObjects;
    }
}
