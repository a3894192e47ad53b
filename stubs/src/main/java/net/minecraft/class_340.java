// Stand-in for Minecraft's debug HUD (intermediary name class_340): only what this mod calls; not the game's code.
package net.minecraft;

public class class_340 {
    /** Host: the debug screen (F3) is shown. */
    public boolean shown;

    public boolean method_53536() {
        return shown;
    }
}
