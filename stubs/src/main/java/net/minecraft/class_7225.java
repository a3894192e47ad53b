// Stand-in for Minecraft's registry wrapper interface (intermediary name class_7225): only what this mod calls; not the game's code.
package net.minecraft;

public interface class_7225 {
    /** Looks registries up by key; here they are the static ones of class_7923. */
    class class_7874 {
        public static final class_7874 EMPTY = new class_7874();

        public class_7874() {}
    }
}
