// Stand-in for Minecraft's crafting recipe category enum (intermediary name class_7710): only what this mod calls; not the game's code.
package net.minecraft;

public enum class_7710 {
    field_40251,
    field_40252,
    field_40253,
    field_40254
}
