// Stand-in for Minecraft's world view interface (intermediary name class_4538): only what this mod calls; not the game's code.
package net.minecraft;

public interface class_4538 extends class_1920 {
    boolean method_8608();
}
