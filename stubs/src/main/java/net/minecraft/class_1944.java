// Stand-in for Minecraft's light type enum (intermediary name class_1944): only what this mod calls; not the game's code.
package net.minecraft;

public enum class_1944 {
    field_9284,
    field_9282
}
