// Stand-in for Fabric API's data generation output (FabricDataOutput): only what this mod calls, plus the host's file writing; not Fabric's code.
package net.fabricmc.fabric.api.datagen.v1;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

/** The output folder of one mod's generated data. */
public class FabricDataOutput {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    private final String modId;
    private final Path folder;
    private final Set<Path> written = new HashSet<>();

    public FabricDataOutput(String modId, Path folder) {
        this.modId = modId;
        this.folder = folder;
    }

    public String getModId() {
        return modId;
    }

    public Path getPath() {
        return folder;
    }

    /** Host: writes one JSON file at this path under the folder; a second file at the same path in one run is an error. */
    public void write(String path, JsonElement json) {
        Path file = folder.resolve(path);
        if (!written.add(file)) throw new IllegalStateException("Duplicate data file " + path);
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(json));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
