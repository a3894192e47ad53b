// Stand-in for Minecraft's loot pool (intermediary name class_55): only what this mod calls; not the game's code.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class class_55 {
    private class_55() {
    }

    /** An empty pool. */
    public static class_56 method_347() {
        return new class_56();
    }

    /** Builds a pool: its rolls, entries and conditions. */
    public static final class class_56 {
        private final JsonObject json = new JsonObject();

        public class_56 method_352(class_44 rolls) {
            json.add("rolls", rolls.json());
            return this;
        }

        /** Adds an entry. */
        public class_56 method_351(class_77 entry) {
            return append("entries", entry.json());
        }

        /** Host: adds a condition the pool needs to drop. */
        public class_56 conditionally(JsonObject condition) {
            return append("conditions", condition);
        }

        private class_56 append(String list, JsonObject value) {
            if (!json.has(list)) json.add(list, new JsonArray());
            json.getAsJsonArray(list).add(value);
            return this;
        }

        /** Host: the pool as JSON. */
        public JsonObject json() {
            return json;
        }
    }
}
