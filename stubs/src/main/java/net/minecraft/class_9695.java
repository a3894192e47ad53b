// Stand-in for Minecraft's recipe input interface (intermediary name class_9695): only what this mod calls; not the game's code.
package net.minecraft;

public interface class_9695 {
    class_1799 method_59984(int slot);

    int method_59983();
}
