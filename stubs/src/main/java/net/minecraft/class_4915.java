// Stand-in for Minecraft's item model generator (intermediary name class_4915): this mod adds no item models; not the game's code.
package net.minecraft;

public final class class_4915 {
}
