// Stand-in for Minecraft 1.12.2: server-side translation from the loaded language files (LanguageMap); a missing key is returned as it is.
package net.minecraft.util.text.translation;

import java.util.IllegalFormatException;

public class I18n {
    public static String func_74838_a(String key) {
        String text = LanguageMap.translate(key);
        return text == null ? key : text;
    }

    public static String func_74837_a(String key, Object... format) {
        String text = func_74838_a(key);
        try {
            return String.format(text, format);
        } catch (IllegalFormatException e) {
            return "Format error: " + text;
        }
    }

    public static boolean func_94522_b(String key) {
        return LanguageMap.translate(key) != null;
    }
}
