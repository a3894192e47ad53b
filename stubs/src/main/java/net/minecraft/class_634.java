// Stand-in for Minecraft's client play network handler (intermediary name class_634): the mod only receives it; not the game's code.
package net.minecraft;

public class class_634 {
}
