// Stand-in for Minecraft's client world class (intermediary name class_638): only what this mod calls; not the game's code.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() {
        super(true);
    }
}
