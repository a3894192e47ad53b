// Stand-in for Minecraft's block-entity ticker interface (intermediary name class_5558): only what this mod calls; not the game's code.
package net.minecraft;

@FunctionalInterface
public interface class_5558<T extends class_2586> {
    void tick(class_1937 level, class_2338 pos, class_2680 state, T blockEntity);
}
