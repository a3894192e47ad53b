// Stand-in for FML's mod container: only what this mod uses; not FML's code.
package net.neoforged.fml;

/** One loaded mod, handed to its @Mod class's constructor. */
public class ModContainer {
    private final String modId;

    ModContainer(String modId) {
        this.modId = modId;
    }

    @Override
    public String toString() {
        return modId;
    }
}
