/*
 * Keeps the mod's namespace and a logger named after it; id pairs that namespace with a given path
 * to build identifiers for the rest of the mod.
 */
package com.peldefen.nightlights;

import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NightLights {

    public static final String MOD_ID = "nightlights";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private NightLights() {}

    /** Shortcut for building an identifier in this mod's namespace. */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
