// Stand-in for Minecraft's block-state property class (intermediary name class_2769): only what this mod calls; not the game's code.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;
    private final List<T> values;

    protected class_2769(String name, Class<T> type, List<T> values) {
        this.name = name;
        this.type = type;
        this.values = List.copyOf(values);
    }

    public String method_11899() { return name; }

    public Class<T> method_11902() { return type; }

    public List<T> method_11898() { return values; }

    /** The name a value has in block-state data. */
    public String method_11901(T value) {
        return value instanceof class_3542 s ? s.method_15434() : value.toString();
    }

    public Optional<T> method_11900(String valueName) {
        for (T value : values) {
            if (method_11901(value).equals(valueName)) return Optional.of(value);
        }
        return Optional.empty();
    }

    /** Two properties are the same when their kind, name and values are. */
    @Override
    public boolean equals(Object o) {
        return o instanceof class_2769<?> p && p.getClass() == getClass() && p.name.equals(name) && p.values.equals(values);
    }

    @Override
    public int hashCode() {
        return 31 * name.hashCode() + values.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
