package com.peldefen.nightlights.blocks;

import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_4538;

import org.jetbrains.annotations.Nullable;

/**
 * Comprobación de soporte para las luces montadas sobre una cara.
 */
public final class LightSupport {
    private LightSupport() {}

    /**
     * {@code true} si la luz puede sostenerse: sin cara de soporte siempre
     * sobrevive; con ella, el bloque vecino en esa dirección debe tener la
     * cara opuesta sólida.
     *
     * @param support dirección del bloque de soporte, {@code null} si no hace
     *                falta soporte
     */
    public static boolean canSurvive(class_4538 level, class_2338 pos, @Nullable class_2350 support) {
        if (support == null) {
            return true;
        }
        // The neighbour must be solid on the face touching the light: support DOWN checks the UP
        // face of the block below.
        class_2338 mounted = pos.method_10093(support);
        return level.method_8320(mounted).method_26206(level, mounted, support.method_10153());
    }

    /**
     * Mientras la cara que cambia no sea la de soporte devuelve {@code null};
     * cuando sí lo es y el soporte ya no aguanta, devuelve aire.
     */
    @Nullable
    public static class_2680 dropIfUnsupported(class_2680 state, class_2350 neighbourDir, class_1936 level,
                                               class_2338 pos, @Nullable class_2350 support) {
        // Changes on other faces never remove the light, even if its support is already gone. Null
        // means this check leaves the state alone.
        if (support == null || neighbourDir != support) {
            return null;
        }
        return canSurvive(level, pos, support) ? null : class_2246.field_10124.method_9564();
    }
}
