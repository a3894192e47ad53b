// Stand-in for Minecraft's copy-state loot function (intermediary name class_4488): only what this mod calls; not the game's code.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Copies block state properties of the block onto the dropped stack. */
public final class class_4488 {
    private final JsonObject json = new JsonObject();
    private final JsonArray properties = new JsonArray();

    public static class_4488 method_21892(class_2248 block) {
        class_4488 function = new class_4488();
        function.json.addProperty("function", "minecraft:copy_state");
        function.json.addProperty("block", class_7923.field_41175.method_10221(block).toString());
        function.json.add("properties", function.properties);
        return function;
    }

    /** Copies this property too. */
    public class_4488 method_21898(class_2769<?> property) {
        properties.add(property.method_11899());
        return this;
    }

    /** Host: the function as JSON. */
    public JsonObject json() {
        return json;
    }
}
