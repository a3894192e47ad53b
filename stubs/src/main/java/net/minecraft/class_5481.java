// Stand-in for Minecraft's ordered text (intermediary name class_5481), one wrapped line of a text: only what this mod calls; not the game's code.
package net.minecraft;

public interface class_5481 {

    /** Host: the characters of this line. */
    String string();
}
