// Stand-in for Minecraft's sound event class (intermediary name class_3414): only what this mod calls; not the game's code.
package net.minecraft;

public final class class_3414 {
    private final class_2960 id;

    private class_3414(class_2960 id) {
        this.id = id;
    }

    /** A sound heard at a distance that depends on its volume. */
    public static class_3414 method_47908(class_2960 id) {
        return new class_3414(id);
    }

    public class_2960 method_14833() {
        return id;
    }

    @Override
    public String toString() {
        return "Sound{" + id + "}";
    }
}
