// Stand-in for NeoForge's physical side enum: only what this mod uses; not NeoForge's code.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
