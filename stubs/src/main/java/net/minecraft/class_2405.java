// Stand-in for Minecraft's data provider interface (intermediary name class_2405): only what the stand-in data generator runs; not the game's code.
package net.minecraft;

public interface class_2405 {
    /** Host: runs the provider, which writes its files into its output. */
    void run();
}
