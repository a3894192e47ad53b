// Stand-in for Minecraft's waterloggable interface (intermediary name class_3737): only what this mod calls; not the game's code.
package net.minecraft;

/** Marks a block that can hold water. */
public interface class_3737 {
}
