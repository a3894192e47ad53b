// Stand-in for Minecraft's special recipe serializer (intermediary name class_1866): only what this mod calls; not the game's code.
package net.minecraft;

public class class_1866<T extends class_1852> implements class_1865<T> {
    private final class_7709<T> factory;

    public class_1866(class_7709<T> factory) {
        this.factory = factory;
    }

    /** Makes the recipe for a category, as reading it from data would. */
    public T create(class_7710 category) {
        return factory.create(category);
    }

    @FunctionalInterface
    public interface class_7709<T extends class_1852> {
        T create(class_7710 category);
    }
}
