// Stand-in for Minecraft Forge 1.12.2: a .cfg file of categories holding typed "T:name=value" properties.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class Configuration {
    private static final String VERSION_PREFIX = "~CONFIG_VERSION:";

    private static final class Property {
        char type;
        String value;
        String comment;

        Property(char type, String value) {
            this.type = type;
            this.value = value;
        }
    }

    private final File file;
    private final String definedConfigVersion;
    private String loadedConfigVersion;
    private final Map<String, Map<String, Property>> categories = new TreeMap<String, Map<String, Property>>();
    private boolean changed;

    public Configuration(File file, String configVersion) {
        this.file = file;
        this.definedConfigVersion = configVersion;
        // A load failure propagates from here; Forge's constructor instead renames the broken file
        // aside and loads again.
        load();
    }

    public Configuration(File file) {
        this(file, null);
    }

    public String getLoadedConfigVersion() {
        return loadedConfigVersion;
    }

    /** Reads the file (if it exists), replacing everything held so far. */
    public void load() {
        categories.clear();
        loadedConfigVersion = null;
        changed = false;
        if (!file.exists()) {
            return;
        }
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException("Error loading config file " + file, e);
        }
        List<String> path = new ArrayList<String>();
        // Only single-line "name=value" properties are read; Forge's list properties, written as
        // "S:name <" up to ">", are not read as lists here.
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith(VERSION_PREFIX)) {
                loadedConfigVersion = line.substring(VERSION_PREFIX.length()).trim();
            } else if (!path.isEmpty() && line.indexOf('=') > 0) {
                int eq = line.indexOf('=');
                String key = line.substring(0, eq).trim();
                char type = 'S';
                if (key.length() > 2 && key.charAt(1) == ':') {
                    type = key.charAt(0);
                    key = key.substring(2);
                }
                category(join(path)).put(unquote(key), new Property(type, line.substring(eq + 1)));
            } else if (line.endsWith("{")) {
                path.add(unquote(line.substring(0, line.length() - 1).trim()));
                category(join(path));
            } else if (line.equals("}") && !path.isEmpty()) {
                path.remove(path.size() - 1);
            }
        }
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        StringBuilder out = new StringBuilder();
        String nl = System.lineSeparator();
        out.append("# Configuration file").append(nl).append(nl);
        if (definedConfigVersion != null) {
            out.append(VERSION_PREFIX).append(' ').append(definedConfigVersion).append(nl).append(nl);
        }
        // Each category, nested ones included, is written flat under its dotted name; Forge writes
        // child categories inside their parent's block.
        for (Map.Entry<String, Map<String, Property>> cat : categories.entrySet()) {
            out.append(quote(cat.getKey())).append(" {").append(nl);
            boolean first = true;
            for (Map.Entry<String, Property> e : cat.getValue().entrySet()) {
                Property p = e.getValue();
                if (!first && p.comment != null) {
                    out.append(nl);
                }
                first = false;
                if (p.comment != null) {
                    for (String c : p.comment.split("\n")) {
                        out.append("    # ").append(c).append(nl);
                    }
                }
                out.append("    ").append(p.type).append(':').append(quote(e.getKey())).append('=').append(p.value).append(nl);
            }
            out.append("}").append(nl).append(nl);
        }
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException("Error saving config file " + file, e);
        }
        changed = false;
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        Property p = get(category, name, 'I', Integer.toString(defaultValue),
                comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
        int value;
        try {
            value = Integer.parseInt(p.value.trim());
        } catch (NumberFormatException e) {
            value = defaultValue;
        }
        return value < minValue ? minValue : (value > maxValue ? maxValue : value);
    }

    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        Property p = get(category, name, 'D', Float.toString(defaultValue),
                comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
        float value;
        try {
            value = Float.parseFloat(p.value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return value < minValue ? minValue : (value > maxValue ? maxValue : value);
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        Property p = get(category, name, 'B', Boolean.toString(defaultValue), comment + " [default: " + defaultValue + "]");
        String v = p.value.trim();
        if (v.equalsIgnoreCase("true")) {
            return true;
        }
        if (v.equalsIgnoreCase("false")) {
            return false;
        }
        return defaultValue;
    }

    public String getString(String name, String category, String defaultValue, String comment) {
        return get(category, name, 'S', defaultValue, comment + " [default: " + defaultValue + "]").value;
    }

    /** Returns the property, adding it with the default value (and marking a change) when absent. */
    private Property get(String category, String name, char type, String defaultValue, String comment) {
        Map<String, Property> cat = category(category.toLowerCase(Locale.ENGLISH));
        Property p = cat.get(name);
        if (p == null) {
            p = new Property(type, defaultValue);
            cat.put(name, p);
            changed = true;
        }
        p.comment = comment;
        return p;
    }

    private Map<String, Property> category(String name) {
        Map<String, Property> cat = categories.get(name);
        if (cat == null) {
            cat = new LinkedHashMap<String, Property>();
            categories.put(name, cat);
        }
        return cat;
    }

    private static String join(List<String> path) {
        StringBuilder sb = new StringBuilder();
        for (String s : path) {
            if (sb.length() > 0) {
                sb.append('.');
            }
            sb.append(s);
        }
        return sb.toString();
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    private static String quote(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_' && c != '-' && c != '.') {
                return "\"" + s + "\"";
            }
        }
        return s;
    }
}
