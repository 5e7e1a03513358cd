// Stand-in for Minecraft 1.12.2: server-side translation; no translations are loaded, so the key is returned.
package net.minecraft.util.text.translation;

public class I18n {
    public static String func_74838_a(String key) {
        return key;
    }
}
