// Stand-in for Minecraft 1.12.2: a command failure.
package net.minecraft.command;

/**
 * The message (a translation key or format) and its arguments are shown to the sender in red. Unchecked here, as
 * the mod throws it from methods that do not declare it.
 */
public class CommandException extends RuntimeException {
    private final Object[] errorObjects;

    public CommandException(String message, Object... objects) {
        super(message);
        this.errorObjects = objects;
    }

    public Object[] func_74844_a() {
        return errorObjects;
    }
}
