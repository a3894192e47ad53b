// Stand-in for FML's game folders: only what this mod calls; not FML's code.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR(Path.of("config"));

    private Path path;

    FMLPaths(Path path) {
        this.path = path;
    }

    public Path get() {
        return path;
    }

    /** Host: the folder of this run. */
    public void set(Path path) {
        this.path = path;
    }
}
