// Stand-in for Minecraft's recipe book category (intermediary name class_7800): only what this mod calls; not the game's code.
package net.minecraft;

public enum class_7800 {
    field_40635("decorations", "misc"),
    field_40636("redstone", "redstone");

    /** The folder of the recipe's unlock advancement. */
    public final String folder;
    /** The crafting category written in the recipe. */
    public final String crafting;

    class_7800(String folder, String crafting) {
        this.folder = folder;
        this.crafting = crafting;
    }
}
