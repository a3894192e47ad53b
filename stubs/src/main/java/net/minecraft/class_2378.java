// Stand-in for Minecraft's registry interface (intermediary name class_2378): only what this mod calls; not the game's code.
package net.minecraft;

import java.util.stream.Stream;

import org.jetbrains.annotations.Nullable;

public interface class_2378<T> extends Iterable<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        ((class_2370<V>) registry).add(id, value);
        return value;
    }

    class_5321<? extends class_2378<T>> method_30517();

    @Nullable
    class_2960 method_10221(T value);

    @Nullable
    T method_10223(class_2960 id);

    boolean method_10250(class_2960 id);

    Stream<T> method_10220();
}
