// Stand-in for Minecraft's data component types (intermediary name class_9334): only what this mod calls; not the game's code.
package net.minecraft;

public final class class_9334 {
    private class_9334() {
    }

    /** The block-state properties a block item gives the block it places. */
    public static final class_9331<class_9275> field_49623 = new class_9331<>(class_2960.method_60656("block_state"));
    /** Free-form NBT data. */
    public static final class_9331<class_9279> field_49628 = new class_9331<>(class_2960.method_60656("custom_data"));
}
