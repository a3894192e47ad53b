// Stand-in for Minecraft's translatable text content (intermediary name class_2588): only what this mod calls; not the game's code.
package net.minecraft;

import java.util.Arrays;

public final class class_2588 implements class_7417 {
    private final String key;
    private final Object[] args;

    class_2588(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    /** The translation key. */
    public String method_11022() {
        return key;
    }

    /** The arguments that fill the translation's placeholders. */
    public Object[] method_11023() {
        return args;
    }

    /** No language is loaded, so the key itself is shown. */
    @Override
    public String string() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2588 other && key.equals(other.key) && Arrays.equals(args, other.args);
    }

    @Override
    public int hashCode() {
        return 31 * key.hashCode() + Arrays.hashCode(args);
    }

    @Override
    public String toString() {
        return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
    }
}
