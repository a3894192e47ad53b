// Stand-in for Minecraft's game options (intermediary name class_315): only what this mod reads; not the game's code.
package net.minecraft;

public class class_315 {
    /** The HUD is hidden (F1). */
    public boolean field_1842;
}
