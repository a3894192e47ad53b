// Stand-in for Minecraft's tooltip type interface (intermediary name class_1836): only what this mod calls; not the game's code.
package net.minecraft;

public interface class_1836 {
    class_1836 field_41070 = new class_1836() {};
}
