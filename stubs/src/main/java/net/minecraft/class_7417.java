// Stand-in for Minecraft's text content interface (intermediary name class_7417): only what this mod calls; not the game's code.
package net.minecraft;

public interface class_7417 {

    /** Host: the string this content shows. */
    String string();
}
