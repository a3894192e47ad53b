// Stand-in for Fabric API's material finder: only what this mod calls; not Fabric's code.
package net.fabricmc.fabric.api.renderer.v1.material;

public class MaterialFinder {
    private boolean emissive;

    public MaterialFinder emissive(boolean emissive) {
        this.emissive = emissive;
        return this;
    }

    public RenderMaterial find() {
        return new RenderMaterial(emissive);
    }
}
