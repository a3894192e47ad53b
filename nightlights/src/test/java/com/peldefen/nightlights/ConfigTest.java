/*
 * Exercises NightLightsConfig.load on a temporary directory and reads the outcome through the
 * static NightLightsConfig.get, so load must run before get in each test. The three cases are a
 * missing file, an edited file with out-of-range and missing fields, and a file that does not
 * parse.
 */
package com.peldefen.nightlights;

import com.peldefen.nightlights.config.NightLightsConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConfigTest {
    @Test
    void missingFileIsWrittenWithDefaults(@TempDir Path dir) throws Exception {
        NightLightsConfig.load(dir);
        Path file = dir.resolve("nightlights.json");
        assertTrue(Files.exists(file));
        // The text check expects a space after each colon, so a change to the written layout
        // breaks it.
        assertTrue(Files.readString(file).contains("\"wallSwitchRadius\": 5"));
        assertEquals(5, NightLightsConfig.get().wallSwitchRadius);
    }

    @Test
    void editedFileIsClampedAndWrittenBack(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("nightlights.json");
        Files.writeString(file, "{\"wallSwitchRadius\": 99, \"lightSensorDarkThreshold\": -3, \"showJoinMessage\": true}");
        NightLightsConfig.load(dir);
        NightLightsConfig config = NightLightsConfig.get();
        // 99 is cut down to 32 and -3 is raised to 0.
        assertEquals(32, config.wallSwitchRadius);
        assertEquals(0, config.lightSensorDarkThreshold);
        assertTrue(config.showJoinMessage);
        // Fields missing from the file keep their defaults and are added on the way back.
        assertEquals(40, config.lightSensorIntervalTicks);
        String written = Files.readString(file);
        assertTrue(written.contains("\"wallSwitchRadius\": 32"));
        assertTrue(written.contains("\"lightSensorIntervalTicks\": 40"));
    }

    @Test
    void unreadableFileLeavesTheDefaults(@TempDir Path dir) throws Exception {
        // load must not throw here; the test passes only if the parse failure is absorbed.
        Files.writeString(dir.resolve("nightlights.json"), "{ not json");
        NightLightsConfig.load(dir);
        assertEquals(5, NightLightsConfig.get().wallSwitchRadius);
        assertEquals(8, NightLightsConfig.get().lightSensorRadius);
    }
}
