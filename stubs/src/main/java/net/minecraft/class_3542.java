// Stand-in for Minecraft's string-identifiable interface (intermediary name class_3542): only what this mod calls; not the game's code.
package net.minecraft;

public interface class_3542 {
    /** The lower-case name used in block-state properties and data files. */
    String method_15434();
}
