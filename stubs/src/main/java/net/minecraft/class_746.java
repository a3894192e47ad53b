// Stand-in for Minecraft's client player class (intermediary name class_746): only what this mod calls; not the game's code.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_638 level) {
        super(level);
    }
}
