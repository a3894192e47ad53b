package com.peldefen.nightlights.config;

import com.peldefen.nightlights.NightLights;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Configuración del mod (nightlights.json en el directorio de config).
 * Si falta, se crea; si no se puede leer, se usan los valores por defecto.
 */
public final class NightLightsConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Starts with defaults, so get() never returns null, even before load runs.
     */
    private static NightLightsConfig instance = new NightLightsConfig();

    public int wallSwitchRadius = 5;
    public int lightSensorRadius = 8;
    public int lightSensorIntervalTicks = 40;
    public int lightSensorDarkThreshold = 8;
    public int emergencyLightRadius = 16;
    public int controlRadius = 3;
    public boolean lanternBlockFallback = true;
    public boolean showJoinMessage = false;
    public boolean showBlockInfo = true;

    public static NightLightsConfig get() {
        return instance;
    }

    public static void load(Path configDir) {
        Path file = configDir.resolve("nightlights.json");
        try {
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    NightLightsConfig loaded = GSON.fromJson(reader, NightLightsConfig.class);
                    // An empty file makes Gson return null, and then the current defaults are
                    // kept. Fields missing from the JSON keep their initializer values.
                    if (loaded != null) instance = loaded;
                }
            }
            // Clamping runs before saving, so out-of-range values are also written back to disk
            // already bounded.
            instance.clamp();  // acota también lo cargado desde archivos editados a mano
            try {
                save(file);  // normaliza / crea el archivo (añade campos nuevos)
            } catch (IOException e) {
                // Lo leído se conserva aunque no se pueda escribir.
                NightLights.LOGGER.error("[NightLights] No se pudo escribir {}", file, e);
            }
        } catch (Exception e) {
            NightLights.LOGGER.error("[NightLights] No se pudo leer {}, se usan los valores por defecto", file, e);
            instance = new NightLightsConfig();
        }
    }

    /** Acota todo a rangos válidos (radios > 0, etc.) para que un valor absurdo en el
     *  archivo no rompa nada. */
    private void clamp() {
        wallSwitchRadius = Math.clamp(wallSwitchRadius, 1, 32);
        lightSensorRadius = Math.clamp(lightSensorRadius, 1, 32);
        lightSensorIntervalTicks = Math.clamp(lightSensorIntervalTicks, 5, 1200);
        // Light levels only range from 0 to 15, so a threshold of 20 becomes 15 and -3 becomes 0.
        lightSensorDarkThreshold = Math.clamp(lightSensorDarkThreshold, 0, 15);
        emergencyLightRadius = Math.clamp(emergencyLightRadius, 1, 64);
        controlRadius = Math.clamp(controlRadius, 1, 32);
    }

    private static void save(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        try (Writer writer = Files.newBufferedWriter(file)) {
            GSON.toJson(instance, writer);
        }
    }
}
