// Stand-in for Minecraft's world access interface (intermediary name class_1936): only what this mod calls; not the game's code.
package net.minecraft;

public interface class_1936 extends class_4538 {
    void method_39279(class_2338 pos, class_2248 block, int delay);

    void method_39281(class_2338 pos, class_3611 fluid, int delay);
}
