// Stand-in for NeoForge's registry event, posted by the host once per registry: not NeoForge's code.
package net.neoforged.neoforge.registries;

import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
    private final class_2378<?> registry;

    public RegisterEvent(class_2378<?> registry) {
        this.registry = registry;
    }

    public class_5321<? extends class_2378<?>> getRegistryKey() {
        return registry.method_30517();
    }

    public class_2378<?> getRegistry() {
        return registry;
    }
}
