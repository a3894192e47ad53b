// Stand-in for Fabric API's render material: the one setting this mod asks for; not Fabric's code.
package net.fabricmc.fabric.api.renderer.v1.material;

/** How quads are drawn: emissive ones at full brightness whatever the light. */
public record RenderMaterial(boolean emissive) {
}
