// Stand-in for Carpet.
package carpet.api.settings;

import java.lang.reflect.Field;
import java.util.*;

public final class SettingsManager {

    private final Map<String, Field> rules = new TreeMap<>();

    public void parseSettingsClass(Class<?> settingsClass) {
        for (Field field : settingsClass.getFields()) {
            if (field.isAnnotationPresent(Rule.class)) {
                rules.put(field.getName(), field);
            }
        }
    }

    // What /carpet <rule> <value> does.
    public void setRule(String name, String value) throws IllegalAccessException {
        Field field = rules.get(name);
        // Only booleans are converted and no value is checked, unlike Carpet's typed, validated
        // rule values.
        field.set(null, field.getType() == boolean.class ? Boolean.valueOf(value) : value);
    }

    public String listRules() throws IllegalAccessException {
        StringBuilder list = new StringBuilder();
        for (Field field : rules.values()) {
            list.append(field.getName()).append(" = ").append(field.get(null)).append('\n');
        }
        return list.toString();
    }
}
