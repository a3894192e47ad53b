// Stand-in for Minecraft's property-holding state class (intermediary name class_2688): only what this mod calls; not the game's code.
package net.minecraft;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class class_2688<O, S> {
    protected final O field_24739;
    private final Map<class_2769<?>, Comparable<?>> entries;
    private final class_2689<O, S> manager;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries, class_2689<O, S> manager) {
        this.field_24739 = owner;
        this.entries = Collections.unmodifiableMap(entries);
        this.manager = manager;
    }

    public Map<class_2769<?>, Comparable<?>> method_11656() {
        return entries;
    }

    public boolean method_28498(class_2769<?> property) {
        return entries.containsKey(property);
    }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = entries.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_24739);
        }
        return property.method_11902().cast(value);
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        if (!entries.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + field_24739);
        }
        if (!property.method_11898().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + field_24739 + ", it is not an allowed value");
        }
        return manager.stateWith(entries, property, value);
    }

    /** The state with the property's next value, wrapping round. */
    public <T extends Comparable<T>> S method_28493(class_2769<T> property) {
        List<T> values = property.method_11898();
        T next = values.get((values.indexOf(method_11654(property)) + 1) % values.size());
        return method_11657(property, next);
    }

    /**
     * Prints the owner then the map's own text, like "{waterlogged=true}", or "{}" with no
     * properties; the game writes "[waterlogged=true]" using value names, and nothing after the
     * owner without properties.
     */
    @Override
    public String toString() {
        return field_24739 + entries.toString();
    }
}
