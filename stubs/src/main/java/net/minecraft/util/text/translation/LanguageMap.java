// Stand-in for Minecraft 1.12.2 (with Forge's loading of each mod's language file): the en_us translation table.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import net.minecraftforge.fml.common.Loader;

/**
 * Reads assets/&lt;modid&gt;/lang/en_us.lang of every loaded mod from the class path, as the game does:
 * "key=value" lines, "#" lines skipped, and %d / %.1f turned into %s.
 */
public class LanguageMap {
    private static final Pattern NUMERIC_VARIABLE_PATTERN = Pattern.compile("%(\\d+\\$)?[\\d\\.]*[df]");
    private static final Map<String, String> languageList = new HashMap<String, String>();
    private static final Set<String> loadedDomains = new HashSet<String>();

    /** The English text of the key, or null when no language file has it. */
    public static synchronized String translate(String key) {
        for (String domain : new HashSet<String>(Loader.MOD_IDS)) {
            if (loadedDomains.add(domain)) {
                load(domain);
            }
        }
        return languageList.get(key);
    }

    private static void load(String domain) {
        try {
            Enumeration<URL> files = LanguageMap.class.getClassLoader().getResources("assets/" + domain + "/lang/en_us.lang");
            while (files.hasMoreElements()) {
                try (InputStream in = files.nextElement().openStream()) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                    for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                        int eq = line.indexOf('=');
                        if (!line.isEmpty() && line.charAt(0) != '#' && eq > 0) {
                            languageList.put(line.substring(0, eq), NUMERIC_VARIABLE_PATTERN.matcher(line.substring(eq + 1)).replaceAll("%$1s"));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
