// Stand-in for Minecraft's fluids (intermediary name class_3612): only what this mod calls; not the game's code.
package net.minecraft;

public final class class_3612 {
    private class_3612() {}

    public static final class_3611 field_15906 = new class_3611("empty", 0);
    public static final class_3611 field_15910 = new class_3611("water", 5);
}
