// Stand-in for Fabric API's server play networking: only what this mod calls; not Fabric's code.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    /** Host: the receiver registered for each payload id. */
    public static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> receivers = new HashMap<>();

    private ServerPlayNetworking() {
    }

    /** Registers the receiver of a payload type; false when that type already has one. */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        if (!PayloadTypeRegistry.playC2S().codecs.containsKey(id)) {
            throw new IllegalArgumentException("Cannot register handler as no payload type has been registered with name " + id.id());
        }
        return receivers.putIfAbsent(id, handler) == null;
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /** The player whose connection the payload came in on. */
    public record Context(class_3222 player) {
        public MinecraftServer server() {
            return player.method_5682();
        }
    }
}
