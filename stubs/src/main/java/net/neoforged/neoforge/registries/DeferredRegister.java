// Stand-in for NeoForge's deferred register: only what this mod calls; not NeoForge's code.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.neoforged.bus.api.IEventBus;

/**
 * Collects entries with the suppliers of their values; once attached to a mod bus, it makes and
 * registers them, in the order they were added, when the host posts the RegisterEvent of its registry.
 */
public class DeferredRegister<T> {
    private final class_5321<? extends class_2378<T>> registryKey;
    private final String namespace;
    private final Map<DeferredHolder<T, ?>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    protected DeferredRegister(class_5321<? extends class_2378<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(class_5321<? extends class_2378<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    public static Blocks createBlocks(String namespace) {
        return new Blocks(namespace);
    }

    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    /**
     * Unlike NeoForge, which throws on a duplicate name or on a call after the registry's
     * RegisterEvent, this stub accepts both: its holders compare by identity, so a repeated name
     * adds a second entry under the same key.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        DeferredHolder<T, I> holder = createHolder(class_5321.method_29179(registryKey, class_2960.method_60655(namespace, name)));
        entries.put(holder, supplier);
        return holder;
    }

    protected <I extends T> DeferredHolder<T, I> createHolder(class_5321<T> key) {
        return new DeferredHolder<>(key);
    }

    /**
     * NeoForge throws when one register is attached to a second bus; this stub just adds another
     * listener.
     */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, this::addEntries);
    }

    @SuppressWarnings("unchecked")
    private void addEntries(RegisterEvent event) {
        if (!event.getRegistryKey().equals(registryKey)) return;
        class_2378<T> registry = (class_2378<T>) event.getRegistry();
        entries.forEach((holder, supplier) -> holder.bind(class_2378.method_10230(registry, holder.getId(), supplier.get())));
    }

    public static class Blocks extends DeferredRegister<class_2248> {
        protected Blocks(String namespace) {
            super(class_7924.field_41254, namespace);
        }

        @Override
        public <B extends class_2248> DeferredBlock<B> register(String name, Supplier<? extends B> supplier) {
            return (DeferredBlock<B>) super.register(name, supplier);
        }

        @Override
        protected <I extends class_2248> DeferredHolder<class_2248, I> createHolder(class_5321<class_2248> key) {
            return new DeferredBlock<>(key);
        }
    }

    public static class Items extends DeferredRegister<class_1792> {
        protected Items(String namespace) {
            super(class_7924.field_41197, namespace);
        }

        @Override
        public <I extends class_1792> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
            return (DeferredItem<I>) super.register(name, supplier);
        }

        @Override
        protected <I extends class_1792> DeferredHolder<class_1792, I> createHolder(class_5321<class_1792> key) {
            return new DeferredItem<>(key);
        }
    }
}
