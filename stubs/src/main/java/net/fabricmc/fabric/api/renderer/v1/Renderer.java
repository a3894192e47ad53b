// Stand-in for Fabric API's renderer: only what this mod calls; not Fabric's code.
package net.fabricmc.fabric.api.renderer.v1;

import net.fabricmc.fabric.api.renderer.v1.material.MaterialFinder;

public class Renderer {
    /** A finder set to the standard material. */
    public MaterialFinder materialFinder() {
        return new MaterialFinder();
    }
}
