// Stand-in for Forge's Configuration: a config file of categories holding named values. The typed
// getters create a missing entry with its default and clamp a value outside its bounds, marking the
// config changed; save writes every category and entry as text that can be edited by hand:
//
//     category {
//         # comment
//         "Entry Name"=value
//     }
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
    private final File file;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private boolean changed = false;

    public Configuration(File file) {
        this.file = file;
    }

    /** Reads the file again, replacing what was held; a file not written yet gives no entries. */
    public void load() {
        categories.clear();
        changed = false;
        // A missing file stays missing here, while Forge's load creates the folder and an empty
        // file.
        if (!file.exists()) {
            return;
        }
        try {
            ConfigCategory category = null;
            for (String rawLine : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String line = rawLine.trim();
                int equals = line.indexOf('=');
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                } else if (line.endsWith("{")) {
                    category = getCategory(line.substring(0, line.length() - 1).trim());
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && equals > 0) {
                    String key = line.substring(0, equals).trim().replace("\"", "");
                    category.put(key, new Property(key, line.substring(equals + 1).trim()));
                }
            }
        } catch (IOException e) {
            System.err.println("Could not read config file " + file + ": " + e.getMessage());
        }
    }

    public void save() {
        File folder = file.getAbsoluteFile().getParentFile();
        if (folder != null) {
            folder.mkdirs();
        }
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            out.println("# Configuration file");
            for (ConfigCategory category : categories.values()) {
                out.println();
                out.println(category.getName() + " {");
                for (Property property : category.getOrderedValues()) {
                    if (property.getComment() != null) {
                        out.println("    # " + property.getComment());
                    }
                    // Writes no type letter before the name, unlike Forge, whose lines read like
                    // I:"Entry Name"=5 or B:"Entry Name"=true.
                    out.println("    \"" + property.getName() + "\"=" + property.getString());
                    property.resetChangedState();
                }
                out.println("}");
            }
            changed = false;
        } catch (IOException e) {
            System.err.println("Could not write config file " + file + ": " + e.getMessage());
        }
    }

    public boolean hasChanged() {
        if (changed) {
            return true;
        }
        for (ConfigCategory category : categories.values()) {
            for (Property property : category.getOrderedValues()) {
                if (property.hasChanged()) {
                    return true;
                }
            }
        }
        return false;
    }

    public ConfigCategory getCategory(String name) {
        return categories.computeIfAbsent(name, ConfigCategory::new);
    }

    public Property get(String category, String key, double defaultValue) {
        return get(category, key, Double.toString(defaultValue), null);
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, Boolean.toString(defaultValue), null);
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        Property property = get(category, name, Boolean.toString(defaultValue), comment + " [default: " + defaultValue + "]");
        String value = property.getString();
        // Unreadable text is reset to the default and marks the entry changed; Forge's getBoolean
        // returns the default and leaves the text.
        if (!value.equalsIgnoreCase("true") && !value.equalsIgnoreCase("false")) {
            property.set(defaultValue);
            return defaultValue;
        }
        return Boolean.parseBoolean(value);
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        Property property = get(category, name, Integer.toString(defaultValue), rangeComment(comment, minValue, maxValue, defaultValue));
        int value = defaultValue;
        try {
            value = Integer.parseInt(property.getString());
        } catch (NumberFormatException e) {
            property.set(defaultValue);
        }
        // A bad or out-of-range value is written back as the default or the bound, marking the
        // entry changed; Forge's getInt only returns the clamped number and keeps the stored text.
        int clamped = Math.max(minValue, Math.min(maxValue, value));
        if (clamped != value) {
            property.set(clamped);
        }
        return clamped;
    }

    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        Property property = get(category, name, Float.toString(defaultValue), rangeComment(comment, minValue, maxValue, defaultValue));
        float value = defaultValue;
        try {
            value = Float.parseFloat(property.getString());
        } catch (NumberFormatException e) {
            property.set(Float.toString(defaultValue));
        }
        // As in getInt, the default or the bound is written back, which Forge's getFloat does not
        // do.
        float clamped = Math.max(minValue, Math.min(maxValue, value));
        if (clamped != value) {
            property.set(Float.toString(clamped));
        }
        return clamped;
    }

    private static String rangeComment(String comment, Object minValue, Object maxValue, Object defaultValue) {
        return comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]";
    }

    /** The entry, created with its default (which marks the config changed) when missing. */
    private Property get(String category, String key, String defaultValue, String comment) {
        ConfigCategory holder = getCategory(category);
        Property property = holder.get(key);
        if (property == null) {
            property = new Property(key, defaultValue);
            holder.put(key, property);
            changed = true;
        }
        if (comment != null) {
            property.setComment(comment);
        }
        return property;
    }
}
