// Stand-in for Minecraft's player abilities (intermediary name class_1656): only what this mod calls; not the game's code.
package net.minecraft;

public class class_1656 {
    public boolean field_7477;
}
