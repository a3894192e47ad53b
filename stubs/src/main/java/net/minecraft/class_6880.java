// Stand-in for Minecraft's registry entry interface (intermediary name class_6880): only what this mod calls; not the game's code.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    static <T> class_6880<T> method_40223(T value) {
        return () -> value;
    }
}
