// Stand-in for Minecraft's block colour provider (intermediary name class_322): only what this mod implements; not the game's code.
package net.minecraft;

@FunctionalInterface
public interface class_322 {
    /** The tint of one tint index of the block's model, or -1 for none. */
    int method_1697(class_2680 state, class_1920 level, class_2338 pos, int tintIndex);
}
