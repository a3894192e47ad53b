// Stand-in for Minecraft's data component type (intermediary name class_9331): only what this mod calls; not the game's code.
package net.minecraft;

public final class class_9331<T> {
    private final class_2960 id;

    public class_9331(class_2960 id) {
        this.id = id;
    }

    /** Host: the component type's id. */
    public class_2960 id() {
        return id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
