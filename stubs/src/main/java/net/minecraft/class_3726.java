// Stand-in for Minecraft's shape context interface (intermediary name class_3726): only what this mod calls; not the game's code.
package net.minecraft;

public interface class_3726 {
    /** The context of a query made by no entity. */
    static class_3726 method_16194() {
        return Absent.INSTANCE;
    }

    enum Absent implements class_3726 { INSTANCE }
}
