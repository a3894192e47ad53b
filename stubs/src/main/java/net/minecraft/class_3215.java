// Stand-in for Minecraft's server chunk manager (intermediary name class_3215): only what this mod calls; not the game's code.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_3215 {
    private final class_1937 level;

    class_3215(class_1937 level) {
        this.level = level;
    }

    /** The chunk if it is loaded, else null; never loads one. */
    @Nullable
    public class_2818 method_21730(int chunkX, int chunkZ) {
        return level.chunks.get(new class_1923(chunkX, chunkZ));
    }
}
