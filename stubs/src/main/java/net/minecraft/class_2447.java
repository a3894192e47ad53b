// Stand-in for Minecraft's shaped recipe builder (intermediary name class_2447): only what this mod calls; not the game's code.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a shaped crafting recipe. As the game's builder does, it rejects a reserved or repeated key symbol and pattern
 * rows of unequal width when they are given, and on export a missing pattern, a key symbol not in the pattern, a
 * pattern symbol with no key and a recipe with no criterion.
 */
public final class class_2447 {
    private final class_7800 category;
    private final class_1792 output;
    private final int count;
    private final List<String> pattern = new ArrayList<>();
    private final Map<Character, JsonObject> key = new LinkedHashMap<>();
    private final Map<String, class_175<?>> criteria = new LinkedHashMap<>();

    private class_2447(class_7800 category, class_1935 output, int count) {
        this.category = category;
        this.output = output.method_8389();
        this.count = count;
    }

    public static class_2447 method_10436(class_7800 category, class_1935 output, int count) {
        return new class_2447(category, output, count);
    }

    public static class_2447 method_10437(class_7800 category, class_1935 output) {
        return new class_2447(category, output, 1);
    }

    /** The symbol stands for any item of the tag. */
    public class_2447 method_10433(char symbol, class_6862<class_1792> tag) {
        return key(symbol, "tag", tag.comp_327().toString());
    }

    /** The symbol stands for the item. */
    public class_2447 method_10434(char symbol, class_1935 item) {
        return key(symbol, "item", class_7923.field_41178.method_10221(item.method_8389()).toString());
    }

    private class_2447 key(char symbol, String kind, String id) {
        if (symbol == ' ') throw new IllegalArgumentException("Symbol ' ' is reserved for an empty slot");
        if (key.containsKey(symbol)) throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined");
        JsonObject ingredient = new JsonObject();
        ingredient.addProperty(kind, id);
        key.put(symbol, ingredient);
        return this;
    }

    /** Adds a row of the pattern. */
    public class_2447 method_10439(String row) {
        if (!pattern.isEmpty() && row.length() != pattern.get(0).length())
            throw new IllegalArgumentException("Pattern rows must all have the same width: \"" + row + "\"");
        pattern.add(row);
        return this;
    }

    /** Adds a criterion that unlocks the recipe. */
    public class_2447 method_10429(String name, class_175<?> criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /** Exports the recipe under its output item's id. */
    public void method_10431(class_8790 exporter) {
        class_2960 id = class_7923.field_41178.method_10221(output);
        if (pattern.isEmpty()) throw new IllegalStateException("No pattern is defined for shaped recipe " + id);
        String symbols = String.join("", pattern);
        for (char symbol : key.keySet())
            if (symbols.indexOf(symbol) < 0) throw new IllegalStateException("Symbol '" + symbol + "' is defined but not used in the pattern of " + id);
        for (char symbol : symbols.toCharArray())
            if (symbol != ' ' && !key.containsKey(symbol)) throw new IllegalStateException("Pattern references symbol '" + symbol + "' but it is not defined in the key of " + id);
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);

        JsonObject recipe = new JsonObject();
        recipe.addProperty("type", "minecraft:crafting_shaped");
        recipe.addProperty("category", category.crafting);
        JsonObject keys = new JsonObject();
        key.forEach((symbol, ingredient) -> keys.add(String.valueOf(symbol), ingredient));
        recipe.add("key", keys);
        JsonArray rows = new JsonArray();
        pattern.forEach(rows::add);
        recipe.add("pattern", rows);
        JsonObject result = new JsonObject();
        result.addProperty("count", count);
        result.addProperty("id", id.toString());
        recipe.add("result", result);

        // The unlock advancement: granted by any one criterion, it rewards the recipe.
        JsonObject advancement = new JsonObject();
        JsonObject criteriaJson = new JsonObject();
        JsonArray anyOf = new JsonArray();
        criteria.forEach((name, criterion) -> {
            criteriaJson.add(name, criterion.json());
            anyOf.add(name);
        });
        advancement.add("criteria", criteriaJson);
        JsonArray requirements = new JsonArray();
        requirements.add(anyOf);
        advancement.add("requirements", requirements);
        JsonObject rewards = new JsonObject();
        JsonArray recipes = new JsonArray();
        recipes.add(id.toString());
        rewards.add("recipes", recipes);
        advancement.add("rewards", rewards);
        exporter.accept(id, recipe,
                class_2960.method_60655(id.method_12836(), "recipes/" + category.folder + "/" + id.method_12832()), advancement);
    }
}
