// Stand-in for Minecraft's advancement and its builder (intermediary name class_161): only what this mod calls; not the game's code.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

public final class class_161 {
    private final JsonObject json;

    private class_161(JsonObject json) {
        this.json = json;
    }

    /** Host: the advancement as JSON: parent, display and criteria. */
    public JsonObject json() {
        return json;
    }

    /** Builds an advancement. */
    public static final class class_162 {
        private final JsonObject json = new JsonObject();

        public static class_162 method_707() {
            return new class_162();
        }

        public class_162 method_701(class_8779 parent) {
            json.addProperty("parent", parent.comp_1919().toString());
            return this;
        }

        /** The display: icon, title, description, tab background (or null), frame and the three flags. */
        public class_162 method_697(class_1935 icon, class_2561 title, class_2561 description, class_2960 background,
                                    class_189 frame, boolean showToast, boolean announceToChat, boolean hidden) {
            JsonObject display = new JsonObject();
            JsonObject stack = new JsonObject();
            stack.addProperty("id", class_7923.field_41178.method_10221(icon.method_8389()).toString());
            display.add("icon", stack);
            display.add("title", text(title));
            display.add("description", text(description));
            if (background != null) display.addProperty("background", background.toString());
            display.addProperty("frame", frame.name);
            display.addProperty("show_toast", showToast);
            display.addProperty("announce_to_chat", announceToChat);
            display.addProperty("hidden", hidden);
            json.add("display", display);
            return this;
        }

        public class_162 method_705(String name, class_175<?> criterion) {
            // Only the criteria are written; the game's builder also records requirements, by
            // default that every criterion is met, and writes them into the advancement JSON.
            if (!json.has("criteria")) json.add("criteria", new JsonObject());
            json.getAsJsonObject("criteria").add(name, criterion.json());
            return this;
        }

        /** Builds the advancement with this id and hands it to the exporter. */
        public class_8779 method_694(Consumer<class_8779> exporter, String id) {
            class_8779 entry = new class_8779(class_2960.method_60654(id), new class_161(json));
            exporter.accept(entry);
            return entry;
        }

        private static JsonObject text(class_2561 text) {
            JsonObject json = new JsonObject();
            if (text.method_10851() instanceof class_2588 translatable) {
                json.addProperty("translate", translatable.method_11022());
                if (translatable.method_11023().length > 0) {
                    JsonArray with = new JsonArray();
                    for (Object arg : translatable.method_11023()) with.add(String.valueOf(arg));
                    json.add("with", with);
                }
            } else {
                json.addProperty("text", text.getString());
            }
            return json;
        }
    }
}
