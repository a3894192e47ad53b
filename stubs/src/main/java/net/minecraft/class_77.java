// Stand-in for Minecraft's item loot entry (intermediary name class_77): only what this mod calls; not the game's code.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class class_77 {
    private final JsonObject json = new JsonObject();

    /** An entry dropping the item. */
    public static class_77 method_411(class_1935 item) {
        class_77 entry = new class_77();
        entry.json.addProperty("type", "minecraft:item");
        entry.json.addProperty("name", class_7923.field_41178.method_10221(item.method_8389()).toString());
        return entry;
    }

    /** Applies a function to the dropped stack. */
    public class_77 method_438(class_4488 function) {
        if (!json.has("functions")) json.add("functions", new JsonArray());
        json.getAsJsonArray("functions").add(function.json());
        return this;
    }

    /** Host: the entry as JSON. */
    public JsonObject json() {
        return json;
    }
}
