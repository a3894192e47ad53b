// Stand-in for Minecraft's NBT element interface (intermediary name class_2520): only what this mod calls; not the game's code.
package net.minecraft;

public interface class_2520 {

    /** Host: the game's type id (1 byte, 3 int, 4 long, 8 string, 10 compound, 12 long array). */
    byte typeId();

    /** Host: a deep copy. */
    class_2520 copy();
}
