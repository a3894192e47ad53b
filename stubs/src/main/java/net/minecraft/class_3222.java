// Stand-in for Minecraft's server player class (intermediary name class_3222): only what this mod calls; not the game's code.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 level) {
        super(level);
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }
}
