// Stand-in for Minecraft's item colour provider (intermediary name class_326): only what this mod implements; not the game's code.
package net.minecraft;

@FunctionalInterface
public interface class_326 {
    /** The tint of one tint index of the item's model, or -1 for none. */
    int method_1704(class_1799 stack, int tintIndex);
}
