// Stand-in for Minecraft's packet interface (intermediary name class_2596): only what this mod calls; not the game's code.
package net.minecraft;

public interface class_2596<T> {
}
