/*
 * Runs the mod's data generators into a temporary folder and checks the JSON they produce:
 * language strings, a block loot table, blockstate variants, tags, a shaped recipe with its unlock
 * advancement, a special recipe and an advancement's parent. Many checks compare Gson's compact
 * toString output, so key order, array order and every field must match exactly.
 */
package com.peldefen.nightlights;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DataGenerationTest {
    /**
     * Parses one generated file relative to the output root; a missing file or a non-object root
     * makes the test fail with an exception.
     */
    private static JsonObject read(Path out, String file) throws IOException {
        return JsonParser.parseString(Files.readString(out.resolve(file))).getAsJsonObject();
    }

    @Test
    void datagenEntrypointWritesEveryProvidersFiles(@TempDir Path config, @TempDir Path out) throws IOException {
        // The config directory is pointed at a temporary folder before generation, so any config
        // file written during the run lands in a throwaway folder.
        FabricLoader.getInstance().setConfigDir(config);
        FabricDataGenerator.run(NightLights.MOD_ID, out);

        JsonObject lang = read(out, "assets/nightlights/lang/en_us.json");
        assertEquals("%s lights on", lang.get("item.nightlights.control.activated").getAsString());
        // Each shipped sound's subtitle is a key the language file holds.
        JsonObject sounds = JsonParser.parseString(new String(DataGenerationTest.class
                .getResourceAsStream("/assets/nightlights/sounds.json").readAllBytes())).getAsJsonObject();
        // Adding a sound event means raising this count of 3.
        assertEquals(3, sounds.size());
        for (String sound : sounds.keySet())
            assertTrue(lang.has(sounds.getAsJsonObject(sound).get("subtitle").getAsString()), sound);

        JsonObject pool = read(out, "data/nightlights/loot_table/blocks/modern_light_0.json").getAsJsonArray("pools").get(0).getAsJsonObject();
        JsonObject copy = pool.getAsJsonArray("entries").get(0).getAsJsonObject().getAsJsonArray("functions").get(0).getAsJsonObject();
        // copy_state with color carries the block's colour property over to the dropped item.
        assertEquals("{\"function\":\"minecraft:copy_state\",\"block\":\"nightlights:modern_light_0\",\"properties\":[\"color\"]}", copy.toString());

        JsonObject variants = read(out, "assets/nightlights/blockstates/modern_light_0.json").getAsJsonObject("variants");
        // 12 is 6 facings times 2 activated values, so the variants are keyed on no other
        // property.
        assertEquals(12, variants.size());
        for (String facing : List.of("up", "down", "north", "south", "west", "east"))
            for (String on : List.of("false", "true"))
                assertEquals("nightlights:block/modern_light_0_" + (on.equals("true") ? "on" : "off"),
                        variants.getAsJsonObject("facing=" + facing + ",activated=" + on).get("model").getAsString());
        assertEquals("{\"model\":\"nightlights:block/modern_light_0_off\",\"x\":90,\"y\":270}",
                variants.get("facing=west,activated=false").toString());

        // The order is part of the string comparison: green, red, blue.
        assertEquals("{\"values\":[\"nightlights:wooden_lamp_green\",\"nightlights:wooden_lamp_red\",\"nightlights:wooden_lamp_blue\"]}",
                read(out, "data/nightlights/tags/block/wooden_lamp.json").toString());
        assertEquals("{\"values\":[\"minecraft:copper_ingot\"]}", read(out, "data/c/tags/item/ingots/copper.json").toString());

        JsonObject cable = read(out, "data/nightlights/recipe/cable.json");
        assertEquals("[\"RCR\"]", cable.get("pattern").toString());
        assertEquals("{\"R\":{\"tag\":\"c:dusts/redstone\"},\"C\":{\"tag\":\"c:ingots/copper\"}}", cable.get("key").toString());
        assertEquals("{\"count\":1,\"id\":\"nightlights:cable\"}", cable.get("result").toString());
        // A single inner list means either criterion alone unlocks the recipe.
        assertEquals("[[\"has_dusts_redstone\",\"has_ingots_copper\"]]",
                read(out, "data/nightlights/advancement/recipes/redstone/cable.json").get("requirements").toString());
        assertEquals("{\"type\":\"nightlights:light_dye\",\"category\":\"misc\"}", read(out, "data/nightlights/recipe/light_dye.json").toString());

        JsonObject control = read(out, "data/nightlights/advancement/control.json");
        assertEquals("nightlights:cable", control.get("parent").getAsString());
        assertEquals("challenge", control.getAsJsonObject("display").get("frame").getAsString());
    }
}
