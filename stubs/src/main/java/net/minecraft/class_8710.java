// Stand-in for Minecraft's custom payload interface (intermediary name class_8710): only what this mod calls; not the game's code.
package net.minecraft;

public interface class_8710 {

    /** The payload's type id. */
    class_9154<? extends class_8710> method_56479();

    /** A payload type id. */
    record class_9154<T extends class_8710>(class_2960 id) {
    }
}
