// Stand-in for Minecraft's simple particle type (intermediary name class_2400): only what this mod calls; not the game's code.
package net.minecraft;

public final class class_2400 implements class_2394 {
    private final class_2960 id;

    class_2400(class_2960 id) {
        this.id = id;
    }

    public class_2960 id() {
        return id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
