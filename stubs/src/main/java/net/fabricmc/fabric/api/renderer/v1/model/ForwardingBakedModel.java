// Stand-in for Fabric API's forwarding baked model: only what this mod calls or overrides; not Fabric's code.
package net.fabricmc.fabric.api.renderer.v1.model;

import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_5819;

/** Hands everything to the wrapped model. */
public class ForwardingBakedModel implements class_1087 {
    protected class_1087 wrapped;

    public class_1087 getWrappedModel() {
        return wrapped;
    }

    @Override
    public List<Integer> quadTintIndexes() {
        return wrapped.quadTintIndexes();
    }

    @Override
    public boolean isVanillaAdapter() {
        return wrapped.isVanillaAdapter();
    }

    @Override
    public void emitBlockQuads(class_1920 view, class_2680 state, class_2338 pos, Supplier<class_5819> rand, RenderContext context) {
        wrapped.emitBlockQuads(view, state, pos, rand, context);
    }

    @Override
    public void emitItemQuads(class_1799 stack, Supplier<class_5819> rand, RenderContext context) {
        wrapped.emitItemQuads(stack, rand, context);
    }
}
