// Stand-in for Minecraft's text component interface (intermediary name class_2561): only what this mod calls; not the game's code.
package net.minecraft;

import java.util.List;

public interface class_2561 {

    /** A translatable text with this key and no arguments. */
    static class_5250 method_43471(String key) {
        return new class_5250(new class_2588(key, new Object[0]));
    }

    /** A translatable text whose key's placeholders are filled by the arguments. */
    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(new class_2588(key, args));
    }

    /** A literal text. */
    static class_5250 method_43470(String text) {
        return new class_5250(new class_5250.Literal(text));
    }

    /** An empty text. */
    static class_5250 method_43473() {
        return method_43470("");
    }

    /** The content: a {@link class_2588} for a translatable text. */
    class_7417 method_10851();

    /** The plain string: a literal's text; a translatable's key, as no language is loaded. */
    String getString();

    /** Host: the formattings applied to this text, in order. */
    List<class_124> formatting();
}
