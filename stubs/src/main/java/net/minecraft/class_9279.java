// Stand-in for Minecraft's custom-data component (intermediary name class_9279): only what this mod calls; not the game's code.
package net.minecraft;

import java.util.function.Consumer;

public final class class_9279 {
    /** No data. */
    public static final class_9279 field_49302 = new class_9279(new class_2487());

    private final class_2487 nbt;

    private class_9279(class_2487 nbt) {
        this.nbt = nbt;
    }

    /** A copy of the data. */
    public class_2487 method_57461() {
        return nbt.method_10553();
    }

    /** Edits a copy of the stack's data with the consumer and sets the result on the stack. */
    public static void method_57452(class_9331<class_9279> type, class_1799 stack, Consumer<class_2487> edit) {
        class_2487 copy = stack.method_57825(type, field_49302).method_57461();
        edit.accept(copy);
        stack.method_57379(type, new class_9279(copy));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9279 other && nbt.equals(other.nbt);
    }

    @Override
    public int hashCode() {
        return nbt.hashCode();
    }

    @Override
    public String toString() {
        return nbt.toString();
    }
}
