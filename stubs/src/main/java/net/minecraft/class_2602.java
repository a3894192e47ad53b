// Stand-in for Minecraft's client play packet listener interface (intermediary name class_2602): only what this mod calls; not the game's code.
package net.minecraft;

public interface class_2602 {
}
