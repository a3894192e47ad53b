// Stand-in for Minecraft's render-side block view interface (intermediary name class_1920): only what this mod calls; not the game's code.
package net.minecraft;

public interface class_1920 extends class_1922 {
}
