// Stand-in for the server API: a section of YAML settings; a missing or wrongly typed key reads as 0, false or null.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemorySection {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public MemorySection(Map<?, ?> values) {
        values.forEach((key, value) -> this.values.put(String.valueOf(key), value));
    }

    /** A nested map comes back as a MemorySection. */
    public Object get(String path) {
        Object value = values.get(path);
        return value instanceof Map ? new MemorySection((Map<?, ?>) value) : value;
    }

    public Set<String> getKeys(boolean deep) {
        return values.keySet();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<?> getList(String path) {
        Object value = get(path);
        return value instanceof List ? (List<?>) value : null;
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }
}
