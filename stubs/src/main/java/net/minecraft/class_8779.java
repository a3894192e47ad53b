// Stand-in for Minecraft's advancement entry (intermediary name class_8779): only what this mod calls; not the game's code.
package net.minecraft;

/** An advancement with its id. */
public record class_8779(class_2960 comp_1919, class_161 comp_1920) {
}
