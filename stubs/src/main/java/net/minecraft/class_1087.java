// Stand-in for Minecraft's baked model (intermediary name class_1087), with the Fabric renderer's model methods it gains: only what this mod calls or overrides; not the game's code.
package net.minecraft;

import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;

/** A baked model: its quads, known here by their tint indexes. */
@FunctionalInterface
public interface class_1087 {
    /** Host: the tint index of each quad the model was baked with, in order (-1: untinted). */
    List<Integer> quadTintIndexes();

    /** True when the model emits its quads as baked, with no transform of its own. */
    default boolean isVanillaAdapter() {
        return true;
    }

    default void emitBlockQuads(class_1920 view, class_2680 state, class_2338 pos, Supplier<class_5819> rand, RenderContext context) {
        context.emitQuads(this);
    }

    default void emitItemQuads(class_1799 stack, Supplier<class_5819> rand, RenderContext context) {
        context.emitQuads(this);
    }
}
