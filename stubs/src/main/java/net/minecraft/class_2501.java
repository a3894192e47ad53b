// Stand-in for Minecraft's NBT long array (intermediary name class_2501): only what this mod calls; not the game's code.
package net.minecraft;

import java.util.Arrays;

public final class class_2501 implements class_2520 {
    final long[] values;

    public class_2501(long[] values) {
        this.values = values;
    }

    @Override
    public byte typeId() {
        return 12;
    }

    @Override
    public class_2520 copy() {
        return new class_2501(values.clone());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2501 other && Arrays.equals(values, other.values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }

    @Override
    public String toString() {
        return Arrays.toString(values);
    }
}
