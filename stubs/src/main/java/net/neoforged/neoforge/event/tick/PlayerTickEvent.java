// Stand-in for NeoForge's player tick events: only what this mod calls; not NeoForge's code.
package net.neoforged.neoforge.event.tick;

import net.minecraft.class_1657;
import net.neoforged.bus.api.Event;

/** Posted on the game bus around each tick of a player. */
public abstract class PlayerTickEvent extends Event {
    private final class_1657 player;

    protected PlayerTickEvent(class_1657 player) {
        this.player = player;
    }

    public class_1657 getEntity() {
        return player;
    }

    /** After the player's tick. */
    public static class Post extends PlayerTickEvent {
        public Post(class_1657 player) {
            super(player);
        }
    }
}
