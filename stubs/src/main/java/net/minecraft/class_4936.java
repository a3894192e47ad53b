// Stand-in for Minecraft's blockstate variant settings (intermediary name class_4936): only what this mod calls; not the game's code.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.function.Function;

/** A setting of a variant: its name in the file and how its value is written. */
public record class_4936<T>(String name, Function<T, JsonElement> writer) {
    public static final class_4936<class_2960> field_22887 = new class_4936<>("model", id -> new JsonPrimitive(id.toString()));
    public static final class_4936<class_4937> field_22885 = new class_4936<>("x", r -> new JsonPrimitive(r.degrees));
    public static final class_4936<class_4937> field_22886 = new class_4936<>("y", r -> new JsonPrimitive(r.degrees));

    JsonElement write(T value) {
        return writer.apply(value);
    }

    /** A rotation in degrees. */
    public enum class_4937 {
        field_22891(90),
        field_22892(180),
        field_22893(270);

        final int degrees;

        class_4937(int degrees) {
            this.degrees = degrees;
        }
    }
}
