// Stand-in for Minecraft's recipe exporter (intermediary name class_8790): only what the stand-in builders call; not the game's code.
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_8790 {
    /** Host: takes a recipe and, if it has one (else nulls), the advancement that unlocks it. */
    void accept(class_2960 recipeId, JsonObject recipe, class_2960 advancementId, JsonObject advancement);
}
