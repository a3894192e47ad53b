// Stand-in for Minecraft's common screen texts (intermediary name class_5244): only what this mod calls; not the game's code.
package net.minecraft;

public final class class_5244 {
    private class_5244() {
    }

    /** "Done". */
    public static final class_2561 field_24334 = class_2561.method_43471("gui.done");
}
