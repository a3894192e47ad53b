// Stand-in for Minecraft's particle effect interface (intermediary name class_2394): only what this mod calls; not the game's code.
package net.minecraft;

public interface class_2394 {
}
