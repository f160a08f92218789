// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) {
        this.values = values;
    }

    /**
     * Missing paths throw in the number and boolean getters; Bukkit returns 0 or false.
     */
    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    public String getString(String path) {
        return (String) get(path);
    }

    public double getDouble(String path) {
        return ((Number) get(path)).doubleValue();
    }

    public int getInt(String path) {
        return ((Number) get(path)).intValue();
    }

    public boolean getBoolean(String path) {
        return (Boolean) get(path);
    }
}
