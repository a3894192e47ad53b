// Stand-in for Minecraft's model identifier (intermediary name class_1091): only what this mod calls; not the game's code.
package net.minecraft;

/** A top-level model id: the block or item id and the variant, such as "facing=north". */
public record class_1091(class_2960 comp_2875, String comp_2876) {
}
