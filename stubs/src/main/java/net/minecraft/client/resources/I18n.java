// Stand-in for Minecraft 1.12.2: client translation from the loaded language files (LanguageMap), formatted as the game does; a key no file has is returned followed by each argument after a space.
package net.minecraft.client.resources;

import java.util.IllegalFormatException;

import net.minecraft.util.text.translation.LanguageMap;

public class I18n {
    public static String func_135052_a(String translateKey, Object... parameters) {
        String text = LanguageMap.translate(translateKey);
        if (text == null) {
            StringBuilder sb = new StringBuilder(translateKey);
            for (Object parameter : parameters) {
                sb.append(' ').append(parameter);
            }
            return sb.toString();
        }
        try {
            return String.format(text, parameters);
        } catch (IllegalFormatException e) {
            return "Format error: " + text;
        }
    }

    public static boolean func_188566_a(String key) {
        return LanguageMap.translate(key) != null;
    }
}
