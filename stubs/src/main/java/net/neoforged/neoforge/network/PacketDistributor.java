// Stand-in for NeoForge's packet distributor: only what this mod calls; not NeoForge's code.
package net.neoforged.neoforge.network;

import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    /** Host: the server player of this client's connection, set by a run; null when not in a game. */
    public static class_3222 connectedPlayer;

    private PacketDistributor() {}

    /**
     * Sends a payload to the server: encoded with its registered codec, decoded there and handed to
     * its registered handler with this connection's player.
     */
    @SuppressWarnings("unchecked")
    public static void sendToServer(class_8710 payload) {
        if (connectedPlayer == null) throw new IllegalStateException("Cannot send packets when not in game");
        var entry = (PayloadRegistrar.ServerBound<class_8710>) PayloadRegistrar.SERVER_BOUND.get(payload.method_56479());
        if (entry == null) throw new IllegalStateException("No server-bound registration for payload " + payload.method_56479().id());
        class_2540 buf = new class_2540();
        entry.codec().encode(buf, payload);
        class_8710 decoded = entry.codec().decode(buf);
        if (buf.readableBytes() > 0) throw new IllegalStateException("Payload " + payload.method_56479().id() + " had " + buf.readableBytes() + " bytes left");
        entry.handler().handle(decoded, () -> connectedPlayer);
    }
}
