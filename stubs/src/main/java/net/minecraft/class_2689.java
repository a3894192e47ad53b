// Stand-in for Minecraft's state manager class (intermediary name class_2689): only what this mod calls; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_2689<O, S> {
    /** Builds the state object for an owner and its property values. */
    public interface class_2691<O, S> {
        S create(O owner, Map<class_2769<?>, Comparable<?>> entries, class_2689<O, S> manager);
    }

    private final O owner;
    private final List<class_2769<?>> properties;
    private final class_2691<O, S> factory;
    // States are made when first asked for and then shared, so equal values give the same state.
    private final Map<Map<class_2769<?>, Comparable<?>>, S> states = new HashMap<>();

    private class_2689(O owner, List<class_2769<?>> properties, class_2691<O, S> factory) {
        this.owner = owner;
        this.properties = List.copyOf(properties);
        this.factory = factory;
    }

    public List<class_2769<?>> method_11659() {
        return properties;
    }

    /** The state with every property at its first value. */
    public S method_11664() {
        Map<class_2769<?>, Comparable<?>> entries = new LinkedHashMap<>();
        for (class_2769<?> p : properties) entries.put(p, p.method_11898().get(0));
        return intern(entries);
    }

    S stateWith(Map<class_2769<?>, Comparable<?>> from, class_2769<?> property, Comparable<?> value) {
        Map<class_2769<?>, Comparable<?>> entries = new LinkedHashMap<>(from);
        entries.put(property, value);
        return intern(entries);
    }

    private synchronized S intern(Map<class_2769<?>, Comparable<?>> entries) {
        S state = states.get(entries);
        if (state == null) {
            state = factory.create(owner, entries, this);
            states.put(entries, state);
        }
        return state;
    }

    public static class class_2690<O, S> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        public class_2690<O, S> method_11667(class_2769<?>... added) {
            for (class_2769<?> p : added) {
                for (class_2769<?> known : properties) {
                    if (known.method_11899().equals(p.method_11899())) {
                        throw new IllegalArgumentException(owner + " has property: " + p.method_11899());
                    }
                }
                properties.add(p);
            }
            return this;
        }

        public class_2689<O, S> build(class_2691<O, S> factory) {
            return new class_2689<>(owner, properties, factory);
        }
    }
}
