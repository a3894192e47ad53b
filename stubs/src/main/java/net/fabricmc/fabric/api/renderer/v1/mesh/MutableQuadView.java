// Stand-in for Fabric API's mutable quad: only what this mod calls; not Fabric's code.
package net.fabricmc.fabric.api.renderer.v1.mesh;

import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;

/** One quad on its way to the buffer: its tint index and material. */
public class MutableQuadView {
    private final int colorIndex;
    private RenderMaterial material;

    public MutableQuadView(int colorIndex, RenderMaterial material) {
        this.colorIndex = colorIndex;
        this.material = material;
    }

    public int colorIndex() {
        return colorIndex;
    }

    public RenderMaterial material() {
        return material;
    }

    public MutableQuadView material(RenderMaterial material) {
        this.material = material;
        return this;
    }
}
