// Stand-in for Minecraft's special recipe builder (intermediary name class_2456): only what this mod calls; not the game's code.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.function.Function;

/** A recipe whose matching is done by its class: written as its serializer's type and its crafting category. */
public final class class_2456 {
    private final Function<class_7710, ? extends class_1852> factory;

    private class_2456(Function<class_7710, ? extends class_1852> factory) {
        this.factory = factory;
    }

    public static class_2456 method_10476(Function<class_7710, ? extends class_1852> factory) {
        return new class_2456(factory);
    }

    /** Exports the recipe, made in the misc category, under the id. */
    public void method_53820(class_8790 exporter, String id) {
        class_1852 recipe = factory.apply(class_7710.field_40254);
        JsonObject json = new JsonObject();
        json.addProperty("type", class_7923.field_41189.method_10221(recipe.method_8119()).toString());
        json.addProperty("category", "misc");
        exporter.accept(class_2960.method_60654(id), json, null, null);
    }
}
