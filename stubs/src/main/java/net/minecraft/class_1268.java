// Stand-in for Minecraft's hand enum (intermediary name class_1268): only what this mod calls; not the game's code.
package net.minecraft;

public enum class_1268 {
    field_5808,
    field_5810
}
