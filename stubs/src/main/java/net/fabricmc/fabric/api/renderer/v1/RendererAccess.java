// Stand-in for Fabric API's renderer access: only what this mod calls, plus the registration a renderer mod makes; not Fabric's code.
package net.fabricmc.fabric.api.renderer.v1;

public final class RendererAccess {
    public static final RendererAccess INSTANCE = new RendererAccess();
    private Renderer renderer;

    private RendererAccess() {
    }

    /** Only one renderer may be registered. */
    public void registerRenderer(Renderer renderer) {
        if (this.renderer != null) throw new UnsupportedOperationException("A renderer is already registered");
        this.renderer = renderer;
    }

    /** The registered renderer, or null when none is. */
    public Renderer getRenderer() {
        return renderer;
    }
}
