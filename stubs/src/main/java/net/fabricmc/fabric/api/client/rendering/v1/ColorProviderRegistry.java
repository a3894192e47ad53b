// Stand-in for Fabric API's colour provider registry: only what this mod calls; not Fabric's code.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_322;
import net.minecraft.class_326;

/** Colour providers by block, and by item (a block given for an item stands for its item). */
public final class ColorProviderRegistry<T, P> {
    public static final ColorProviderRegistry<class_2248, class_322> BLOCK = new ColorProviderRegistry<>(b -> b);
    public static final ColorProviderRegistry<class_1935, class_326> ITEM = new ColorProviderRegistry<>(class_1935::method_8389);

    private final Map<Object, P> providers = new HashMap<>();
    private final Function<T, Object> key;

    private ColorProviderRegistry(Function<T, Object> key) {
        this.key = key;
    }

    @SafeVarargs
    public final void register(P provider, T... objects) {
        for (T o : objects) providers.put(key.apply(o), provider);
    }

    /** The provider registered for the object, or null. */
    public P get(T object) {
        return providers.get(key.apply(object));
    }
}
