// Stand-in for Minecraft's shared block-state properties (intermediary name class_2741): only what this mod calls; not the game's code.
package net.minecraft;

public final class class_2741 {
    private class_2741() {}

    public static final class_2753 field_12525 = class_2753.method_11844("facing", class_2350.values());
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
}
