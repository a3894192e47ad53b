// Stand-in for Minecraft's item tags (intermediary name class_3489): only what this mod calls; not the game's code.
package net.minecraft;

public final class class_3489 {
    private class_3489() {
    }

    /** minecraft:planks */
    public static final class_6862<class_1792> field_15537 = class_6862.method_40092(class_7924.field_41197, class_2960.method_60656("planks"));
}
