// Stand-in for Fabric API's HUD render callback: only what this mod calls; not Fabric's code.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;

@FunctionalInterface
public interface HudRenderCallback {
    /** Fired after the game has drawn its HUD. */
    Event<HudRenderCallback> EVENT = new Event<>(listeners -> (gfx, tickDelta) -> {
        for (HudRenderCallback l : listeners) l.onHudRender(gfx, tickDelta);
    });

    void onHudRender(class_332 gfx, float tickDelta);
}
