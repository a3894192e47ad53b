// Stand-in for Fabric Loader: only what this mod calls, plus the host's part of starting mods; not the loader's code.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private Path configDir = Path.of("config");
    private Set<String> loadedMods = Set.of();

    private FabricLoader() {}

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return configDir;
    }

    public boolean isModLoaded(String id) {
        return loadedMods.contains(id);
    }

    /** Host: the config folder of this run. */
    public void setConfigDir(Path configDir) {
        this.configDir = configDir;
    }

    /** Host: the ids of the other mods loaded in this run. */
    public void setLoadedMods(String... ids) {
        this.loadedMods = Set.of(ids);
    }

    /**
     * Host: makes each entrypoint of the given kind that the fabric.mod.json files on the class path
     * name, with its no-argument constructor, and hands it to the action.
     */
    public <T> void invokeEntrypoints(String key, Class<T> type, Consumer<? super T> action) {
        for (T entrypoint : getEntrypoints(key, type)) action.accept(entrypoint);
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> found = new ArrayList<>();
        try {
            Enumeration<URL> files = FabricLoader.class.getClassLoader().getResources("fabric.mod.json");
            while (files.hasMoreElements()) {
                JsonObject mod;
                try (InputStream in = files.nextElement().openStream()) {
                    mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                }
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(key)) continue;
                for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
                    String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                    found.add(type.cast(Class.forName(className).getConstructor().newInstance()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create the " + key + " entrypoint", e);
        }
        return found;
    }
}
