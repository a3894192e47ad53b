// Stand-in for Minecraft's inventory-changed criterion (intermediary name class_2066): only what this mod calls; not the game's code.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class class_2066 {
    private class_2066() {
    }

    /** The conditions: one item predicate per entry, each of which some stack in the inventory must meet. */
    public static final class class_2068 {
        private class_2068() {
        }

        /** A predicate for each item. */
        public static class_175<class_2068> method_8959(class_1935... items) {
            String[] ids = new String[items.length];
            for (int i = 0; i < items.length; i++) ids[i] = class_7923.field_41178.method_10221(items[i].method_8389()).toString();
            return holding(ids);
        }

        /** Host: a predicate for each item id or "#tag". */
        public static class_175<class_2068> holding(String... entries) {
            JsonArray predicates = new JsonArray();
            for (String entry : entries) {
                JsonObject predicate = new JsonObject();
                predicate.addProperty("items", entry);
                predicates.add(predicate);
            }
            JsonObject conditions = new JsonObject();
            conditions.add("items", predicates);
            return new class_175<>("minecraft:inventory_changed", conditions);
        }
    }
}
