// Stand-in for Minecraft's blockstate variant (intermediary name class_4935): only what this mod calls; not the game's code.
package net.minecraft;

import com.google.gson.JsonObject;

/** A model with its settings, such as rotations. */
public final class class_4935 {
    private final JsonObject json = new JsonObject();

    public static class_4935 method_25824() {
        return new class_4935();
    }

    public <T> class_4935 method_25828(class_4936<T> setting, T value) {
        json.add(setting.name(), setting.write(value));
        return this;
    }

    /** Host: the variant as JSON. */
    public JsonObject json() {
        return json;
    }
}
