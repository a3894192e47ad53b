// Stand-in for Fabric API's client play networking: only what this mod calls; not Fabric's code.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    /** Host: the server player of this client's connection, set by a run; null when not in a game. */
    public static class_3222 connectedPlayer;

    private ClientPlayNetworking() {
    }

    /**
     * Sends a payload to the server: encoded with its registered codec, decoded there, and handed
     * to the receiver registered for its id with this connection's player.
     */
    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        if (connectedPlayer == null) throw new IllegalStateException("Cannot send packets when not in game");
        class_8710.class_9154<?> id = payload.method_56479();
        var codec = (class_9139<class_2540, class_8710>) PayloadTypeRegistry.playC2S().codecs.get(id);
        var receiver = (ServerPlayNetworking.PlayPayloadHandler<class_8710>) ServerPlayNetworking.receivers.get(id);
        if (codec == null) throw new IllegalStateException("No codec registered for payload " + id.id());
        if (receiver == null) throw new IllegalStateException("No server receiver for payload " + id.id());
        class_2540 buf = new class_2540();
        codec.encode(buf, payload);
        class_8710 decoded = codec.decode(buf);
        if (buf.readableBytes() > 0) {
            throw new IllegalStateException("Payload " + id.id() + " was larger than expected, " + buf.readableBytes() + " bytes extra");
        }
        receiver.receive(decoded, new ServerPlayNetworking.Context(connectedPlayer));
    }
}
