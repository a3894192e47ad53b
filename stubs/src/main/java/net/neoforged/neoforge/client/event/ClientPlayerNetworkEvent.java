// Stand-in for NeoForge's client connection events: only what this mod uses; not NeoForge's code.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ClientPlayerNetworkEvent extends Event {
    /** Posted on the game bus when the client leaves its game. */
    public static class LoggingOut extends ClientPlayerNetworkEvent {
    }
}
