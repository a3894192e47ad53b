// Stand-in for Minecraft's variants blockstate file (intermediary name class_4925): only what this mod calls; not the game's code.
package net.minecraft;

import com.google.gson.JsonObject;

public final class class_4925 {
    private final class_2248 block;
    private final JsonObject variants = new JsonObject();

    private class_4925(class_2248 block) {
        this.block = block;
    }

    public static class_4925 method_25769(class_2248 block) {
        return new class_4925(block);
    }

    /** Adds the variants of the map. */
    public class_4925 method_25775(class_4926 map) {
        map.variants().forEach((key, variant) -> variants.add(key, variant.json()));
        return this;
    }

    /** Host: the block. */
    public class_2248 block() {
        return block;
    }

    /** Host: the blockstate file as JSON. */
    public JsonObject json() {
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        return json;
    }
}
