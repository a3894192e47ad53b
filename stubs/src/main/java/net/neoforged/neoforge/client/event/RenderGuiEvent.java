// Stand-in for NeoForge's HUD render events: only what this mod calls; not NeoForge's code.
package net.neoforged.neoforge.client.event;

import net.minecraft.class_332;
import net.neoforged.bus.api.Event;

public abstract class RenderGuiEvent extends Event {
    private final class_332 guiGraphics;

    protected RenderGuiEvent(class_332 guiGraphics) {
        this.guiGraphics = guiGraphics;
    }

    public class_332 getGuiGraphics() {
        return guiGraphics;
    }

    /** Posted on the game bus after the HUD is drawn. */
    public static class Post extends RenderGuiEvent {
        public Post(class_332 guiGraphics) {
            super(guiGraphics);
        }
    }
}
