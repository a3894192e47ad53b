package com.peldefen.nightlights.client;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.Renderer;
import net.fabricmc.fabric.api.renderer.v1.RendererAccess;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.renderer.v1.model.ForwardingBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_5819;

/**
 * Wraps a baked model and reports {@link #isVanillaAdapter()} as false, so its
 * quads go through the transform below.
 *
 * <p>Quads whose tint index is emissive (see {@link TintIndex#isEmissive}) are put
 * on an emissive material; all other quads are left as they are.</p>
 */
public class EmissiveModel extends ForwardingBakedModel {

    /** Looked up lazily, once a renderer is available, then cached. */
    private static volatile RenderMaterial emissiveMaterial;

    /**
     * Returns null while no renderer is available. That result is not cached, so later calls
     * retry.
     */
    private static RenderMaterial material() {
        RenderMaterial cached = emissiveMaterial;
        if (cached != null) return cached;
        Renderer renderer = RendererAccess.INSTANCE.getRenderer();
        if (renderer == null) return null;
        return emissiveMaterial = renderer.materialFinder()
            .emissive(true).find();
    }

    private static final RenderContext.QuadTransform GLOW = quad -> {
        // Returning true keeps the quad; only its material may change.
        if (!TintIndex.isEmissive(quad.colorIndex())) return true; // not glowing, leave as is
        RenderMaterial material = material();
        // With no renderer the quad keeps its material and still renders, just without glow.
        if (material != null) quad.material(material);
        return true;
    };

    public EmissiveModel(class_1087 wrapped) {
        // The forwarding base delegates to this field, so it must be set before any emit call.
        this.wrapped = wrapped;
    }

    @Override
    public boolean isVanillaAdapter() {
        return false;
    }

    @Override
    public void emitBlockQuads(class_1920 view, class_2680 state, class_2338 pos,
                               Supplier<class_5819> rand, RenderContext context) {
        // Push and pop bracket the delegate call so the transform applies only to this model's
        // quads.
        context.pushTransform(GLOW);
        super.emitBlockQuads(view, state, pos, rand, context);
        context.popTransform();
    }

    @Override
    public void emitItemQuads(class_1799 stack, Supplier<class_5819> rand, RenderContext context) {
        context.pushTransform(GLOW);
        super.emitItemQuads(stack, rand, context);
        context.popTransform();
    }
}
