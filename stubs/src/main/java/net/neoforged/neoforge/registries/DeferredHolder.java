// Stand-in for NeoForge's deferred registry entry: only what this mod calls; not NeoForge's code.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_5321;

/** A registry entry that gets its value when its registry is filled. */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final class_5321<R> key;
    private T value;

    protected DeferredHolder(class_5321<R> key) {
        this.key = key;
    }

    public class_2960 getId() {
        return key.method_29177();
    }

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Trying to access unbound value: " + key.method_29177());
        return value;
    }

    @SuppressWarnings("unchecked")
    void bind(R value) {
        this.value = (T) value;
    }
}
