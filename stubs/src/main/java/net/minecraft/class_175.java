// Stand-in for Minecraft's advancement criterion (intermediary name class_175): only what this mod calls; not the game's code.
package net.minecraft;

import com.google.gson.JsonObject;

/** A trigger and the conditions under which it grants the criterion. */
public record class_175<T>(String trigger, JsonObject conditions) {
    /** Host: the criterion as JSON. */
    public JsonObject json() {
        JsonObject json = new JsonObject();
        json.addProperty("trigger", trigger);
        json.add("conditions", conditions);
        return json;
    }
}
