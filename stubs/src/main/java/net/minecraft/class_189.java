// Stand-in for Minecraft's advancement frame (intermediary name class_189): only what this mod calls; not the game's code.
package net.minecraft;

public enum class_189 {
    field_1254("task"),
    field_1249("goal"),
    field_1250("challenge");

    /** The name written in the advancement's display. */
    public final String name;

    class_189(String name) {
        this.name = name;
    }
}
