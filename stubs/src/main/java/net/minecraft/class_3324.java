// Stand-in for Minecraft's player manager (intermediary name class_3324): only what this mod calls; not the game's code.
package net.minecraft;

public class class_3324 {
    private int viewDistance = 10;

    public int method_14568() {
        return viewDistance;
    }

    /** Host: the server's view distance in chunks. */
    public void method_14608(int chunks) {
        this.viewDistance = chunks;
    }
}
