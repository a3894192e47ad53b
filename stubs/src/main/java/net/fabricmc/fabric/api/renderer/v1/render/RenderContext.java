// Stand-in for Fabric API's render context: only what this mod calls, plus the host's quad output; not Fabric's code.
package net.fabricmc.fabric.api.renderer.v1.render;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.renderer.v1.RendererAccess;
import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;
import net.minecraft.class_1087;

/** Takes the quads models emit, passes them through the pushed transforms and keeps those that come through. */
public class RenderContext {
    private final List<QuadTransform> transforms = new ArrayList<>();
    /** Host: the quads that reached the buffer, in order. */
    public final List<MutableQuadView> output = new ArrayList<>();

    public void pushTransform(QuadTransform transform) {
        transforms.add(transform);
    }

    public void popTransform() {
        transforms.remove(transforms.size() - 1);
    }

    /**
     * Host: the baked quads of a model, each on the renderer's standard material (none without a
     * renderer), through the transforms in the order pushed; one returning false drops the quad.
     */
    public void emitQuads(class_1087 model) {
        var renderer = RendererAccess.INSTANCE.getRenderer();
        quads:
        for (int tint : model.quadTintIndexes()) {
            MutableQuadView quad = new MutableQuadView(tint, renderer == null ? null : renderer.materialFinder().find());
            for (QuadTransform t : transforms) if (!t.transform(quad)) continue quads;
            output.add(quad);
        }
    }

    @FunctionalInterface
    public interface QuadTransform {
        /** May change the quad; false drops it. */
        boolean transform(MutableQuadView quad);
    }
}
