// Stand-in for NeoForge's payload registrar: only what this mod calls; not NeoForge's code.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    /** Host: the codec and server handler of each server-bound payload type. */
    public static final Map<class_8710.class_9154<?>, ServerBound<?>> SERVER_BOUND = new HashMap<>();

    public record ServerBound<T extends class_8710>(class_9139<? super class_2540, T> codec, IPayloadHandler<T> handler) {}

    public PayloadRegistrar(String version) {
    }

    public <T extends class_8710> PayloadRegistrar playToServer(class_8710.class_9154<T> type,
            class_9139<? super class_2540, T> codec, IPayloadHandler<T> handler) {
        if (SERVER_BOUND.putIfAbsent(type, new ServerBound<>(codec, handler)) != null) {
            throw new IllegalArgumentException("Payload " + type.id() + " is already registered");
        }
        return this;
    }
}
