// Stand-in for Minecraft's sound category enum (intermediary name class_3419): only what this mod calls; not the game's code.
package net.minecraft;

public enum class_3419 {
    field_15245,
    field_15248
}
