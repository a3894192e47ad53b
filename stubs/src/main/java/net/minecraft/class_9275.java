// Stand-in for Minecraft's block-state component (intermediary name class_9275): only what this mod calls; not the game's code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Property names mapped to value names. */
public record class_9275(Map<String, String> properties) {
    /** No properties. */
    public static final class_9275 field_49284 = new class_9275(Map.of());

    /** The stored value of the property, or null when absent or unreadable. */
    public <T extends Comparable<T>> T method_57418(class_2769<T> property) {
        String value = properties.get(property.method_11899());
        return value == null ? null : property.method_11900(value).orElse(null);
    }

    /** A copy with the property set to the value. */
    public <T extends Comparable<T>> class_9275 method_57420(class_2769<T> property, T value) {
        Map<String, String> copy = new HashMap<>(properties);
        copy.put(property.method_11899(), property.method_11901(value));
        return new class_9275(Map.copyOf(copy));
    }

    /** The state with every stored property it has applied. */
    public class_2680 method_57415(class_2680 state) {
        for (class_2769<?> property : state.method_11656().keySet()) {
            String value = properties.get(property.method_11899());
            if (value != null) state = apply(state, property, value);
        }
        return state;
    }

    private static <T extends Comparable<T>> class_2680 apply(class_2680 state, class_2769<T> property, String value) {
        return property.method_11900(value).map(v -> state.method_11657(property, v)).orElse(state);
    }
}
