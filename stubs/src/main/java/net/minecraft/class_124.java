// Stand-in for Minecraft's text formatting enum (intermediary name class_124): only what this mod calls; not the game's code.
package net.minecraft;

public enum class_124 {
    /** Dark gray. */
    field_1063(0x555555),
    /** Gray. */
    field_1080(0xAAAAAA),
    /** Green. */
    field_1060(0x55FF55),
    /** Aqua. */
    field_1075(0x55FFFF),
    /** Red. */
    field_1061(0xFF5555),
    /** Light purple. */
    field_1076(0xFF55FF),
    /** Gold. */
    field_1065(0xFFAA00),
    /** Yellow. */
    field_1054(0xFFFF55);

    private final int color;

    class_124(int color) {
        this.color = color;
    }

    /** Host: the RGB colour this formatting gives. */
    public int color() {
        return color;
    }
}
