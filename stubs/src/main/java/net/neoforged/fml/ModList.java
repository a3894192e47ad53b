// Stand-in for FML's list of loaded mods: only what this mod calls; not FML's code.
package net.neoforged.fml;

import java.util.Set;

public final class ModList {
    private static final ModList INSTANCE = new ModList();

    /** Set by the host: the ids of the mods loaded in this run. */
    Set<String> ids = Set.of();

    private ModList() {}

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return ids.contains(modId);
    }
}
