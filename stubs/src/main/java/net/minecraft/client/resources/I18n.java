// Stand-in for Minecraft 1.12.2: client translation; returns the key, then each argument after a space.
package net.minecraft.client.resources;

public class I18n {
    public static String func_135052_a(String translateKey, Object... parameters) {
        StringBuilder sb = new StringBuilder(translateKey);
        for (Object parameter : parameters) {
            sb.append(' ').append(parameter);
        }
        return sb.toString();
    }

    public static boolean func_188566_a(String key) {
        return false;
    }
}
