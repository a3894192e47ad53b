/*
 * Builds the per-face outline maps that LightCatalog gives to its blocks, in the 0 to 16
 * coordinate range passed to box(). In the directional maps, the shape for a face lies against the
 * side of the block opposite that face. That side is where Placement.support expects the
 * supporting block under CLICKED_FACE. rotated() derives such a set from the up box alone, while
 * uniform() gives every face one shape.
 */
package com.peldefen.nightlights.blocks;

import java.util.Map;

import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_265;

/** Figuras de contorno por cara de montaje. */
public final class LightShapes {
    private LightShapes() {}

    /**
     * Map.of rejects null values and builds an immutable map, so a null shape for any face throws
     * NullPointerException. The arguments are taken in the order up, down, north, south, west,
     * east.
     */
    public static Map<class_2350, class_265> of(class_265 up, class_265 down, class_265 north, class_265 south,
                                                class_265 west, class_265 east) {
        return Map.of(
                class_2350.field_11036, up,
                class_2350.field_11033, down,
                class_2350.field_11043, north,
                class_2350.field_11035, south,
                class_2350.field_11039, west,
                class_2350.field_11034, east);
    }

    /**
     * Used for the HORIZONTAL candles, whose outline stays the same whichever way they face.
     */
    public static Map<class_2350, class_265> uniform(class_265 shape) {
        return of(shape, shape, shape, shape, shape, shape);
    }

    /** Deriva las seis figuras a partir de la caja para la cara superior. */
    public static Map<class_2350, class_265> rotated(double x1, double y1, double z1, double x2, double y2, double z2) {
        // Down mirrors y to 16-y2..16-y1. North and south move the height onto z, north counted
        // from the far side, and west and east move it onto x. For example, rotated(5,0,5,11,5,11)
        // yields exactly the six SMALL_DOME boxes, such as north box(5,5,11,11,11,16).
        return of(
                class_2248.method_9541(x1, y1, z1, x2, y2, z2),
                class_2248.method_9541(x1, 16 - y2, z1, x2, 16 - y1, z2),
                class_2248.method_9541(x1, z1, 16 - y2, x2, z2, 16 - y1),
                class_2248.method_9541(x1, z1, y1, x2, z2, y2),
                class_2248.method_9541(16 - y2, z1, x1, 16 - y1, z2, x2),
                class_2248.method_9541(y1, z1, x1, y2, z2, x2));
    }

    public static class_265 box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return class_2248.method_9541(x1, y1, z1, x2, y2, z2);
    }

    /**
     * A 6 by 6 pixel footprint standing 5 pixels out from the mounting side: the up slot spans y
     * 0..5 and the down slot y 11..16.
     */
    public static final Map<class_2350, class_265> SMALL_DOME = of(
            box(5, 0, 5, 11, 5, 11),
            box(5, 11, 5, 11, 16, 11),
            box(5, 5, 11, 11, 11, 16),
            box(5, 5, 0, 11, 11, 5),
            box(11, 5, 5, 16, 11, 11),
            box(0, 5, 5, 5, 11, 11));

    public static final Map<class_2350, class_265> FLAT_PANEL = of(
            box(3, 0, 3, 13, 4, 13),
            box(3, 12, 3, 13, 16, 13),
            box(3, 3, 12, 13, 13, 16),
            box(3, 3, 0, 13, 13, 4),
            box(12, 3, 3, 16, 13, 13),
            box(0, 3, 3, 4, 13, 13));

    /**
     * 14 pixels long along x for the up, down, north and south slots, but along z for west and
     * east, and 3 pixels deep.
     */
    public static final Map<class_2350, class_265> WIDE_BAR = of(
            box(1, 0, 5, 15, 3, 11),
            box(1, 13, 5, 15, 16, 11),
            box(1, 5, 13, 15, 11, 16),
            box(1, 5, 0, 15, 11, 3),
            box(13, 5, 1, 16, 11, 15),
            box(0, 5, 1, 3, 11, 15));

    /**
     * Long along z on floor and ceiling but along y on the four walls.
     */
    public static final Map<class_2350, class_265> LONG_BAR = of(
            box(5, 0, 1, 11, 3, 15),
            box(5, 13, 1, 11, 16, 15),
            box(5, 1, 13, 11, 15, 16),
            box(5, 1, 0, 11, 15, 3),
            box(13, 1, 5, 16, 15, 11),
            box(0, 1, 5, 3, 15, 11));

    public static final Map<class_2350, class_265> BIG_PANEL = of(
            box(1, 0, 1, 15, 3, 15),
            box(1, 13, 1, 15, 16, 15),
            box(1, 1, 13, 15, 15, 16),
            box(1, 1, 0, 15, 15, 3),
            box(13, 1, 1, 16, 15, 15),
            box(0, 1, 1, 3, 15, 15));

    public static final Map<class_2350, class_265> FULL_BAR = of(
            box(0, 0, 5, 16, 3, 11),
            box(0, 13, 5, 16, 16, 11),
            box(0, 5, 13, 16, 11, 16),
            box(0, 5, 0, 16, 11, 3),
            box(13, 5, 0, 16, 11, 16),
            box(0, 5, 0, 3, 11, 16));

    /** Pillar: crosses the whole block along the axis of the mounting face,
     * in a 6-pixel wide center column. */
    public static final Map<class_2350, class_265> PILLAR = of(
            box(5, 0, 5, 11, 16, 11),
            box(5, 0, 5, 11, 16, 11),
            box(5, 5, 0, 11, 11, 16),
            box(5, 5, 0, 11, 11, 16),
            box(0, 5, 5, 16, 11, 11),
            box(0, 5, 5, 16, 11, 11));

    /**
     * Opposite faces share one full-length box, so the outline depends only on the axis, as with
     * PILLAR.
     */
    public static final Map<class_2350, class_265> LANTERN = of(
            box(3, 0, 3, 13, 16, 13),
            box(3, 0, 3, 13, 16, 13),
            box(3, 3, 0, 13, 13, 16),
            box(3, 3, 0, 13, 13, 16),
            box(0, 3, 3, 16, 13, 13),
            box(0, 3, 3, 16, 13, 13));

    /**
     * A 12-pixel box pushed against the side opposite the face, leaving a 4-pixel gap on the face
     * side; for example, up spans y 0..12 and down y 4..16.
     */
    public static final Map<class_2350, class_265> BOX_LANTERN = of(
            box(2, 0, 2, 14, 12, 14),
            box(2, 4, 2, 14, 16, 14),
            box(2, 2, 4, 14, 14, 16),
            box(2, 2, 0, 14, 14, 12),
            box(4, 2, 2, 16, 14, 14),
            box(0, 2, 2, 12, 14, 14));

    public static final Map<class_2350, class_265> TALL_LANTERN = of(
            box(2, 0, 2, 14, 16, 14),
            box(2, 0, 2, 14, 16, 14),
            box(2, 2, 0, 14, 14, 16),
            box(2, 2, 0, 14, 14, 16),
            box(0, 2, 2, 16, 14, 14),
            box(0, 2, 2, 16, 14, 14));

    public static final Map<class_2350, class_265> FULL_BLOCK = uniform(box(1, 0, 1, 15, 16, 15));

    /**
     * Same footprint as FULL_BLOCK but stopping at y 12.
     */
    public static final Map<class_2350, class_265> LOW_TABLE = uniform(box(1, 0, 1, 15, 12, 15));
}
