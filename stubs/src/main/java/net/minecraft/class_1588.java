// Stand-in for Minecraft's hostile mob class (intermediary name class_1588): only what this mod calls; not the game's code.
package net.minecraft;

public class class_1588 extends class_1297 {
    public class_1588(class_1937 level) {
        super(level);
    }
}
