// Stand-in for Minecraft's recipe serializer interface (intermediary name class_1865): only what this mod calls; not the game's code.
package net.minecraft;

public interface class_1865<T> {
}
