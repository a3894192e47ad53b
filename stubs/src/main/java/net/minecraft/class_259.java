// Stand-in for Minecraft's voxel shapes helper (intermediary name class_259): only what this mod calls; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_259 {
    private class_259() {}

    private static final class_265 EMPTY = new class_265(List.of());
    private static final class_265 FULL = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));

    public static class_265 method_1073() {
        return EMPTY;
    }

    public static class_265 method_1077() {
        return FULL;
    }

    public static class_265 method_1081(double x1, double y1, double z1, double x2, double y2, double z2) {
        if (x1 > x2 || y1 > y2 || z1 > z2) {
            throw new IllegalArgumentException("The min values need to be smaller or equals to the max values");
        }
        // Only exactly equal bounds give the empty shape here; the game also treats an extent
        // thinner than a tiny epsilon as empty and fits the box to its voxel grid.
        if (x1 == x2 || y1 == y2 || z1 == z2) return EMPTY;
        return new class_265(List.of(new class_238(x1, y1, z1, x2, y2, z2)));
    }

    /**
     * The union keeps the boxes of both lists and drops only exact duplicates, while the game
     * merges the covered space into one shape, so overlapping boxes stay separate here.
     */
    public static class_265 method_1084(class_265 a, class_265 b) {
        List<class_238> boxes = new ArrayList<>(a.method_1090());
        for (class_238 box : b.method_1090()) if (!boxes.contains(box)) boxes.add(box);
        return new class_265(boxes);
    }

    public static class_265 method_17786(class_265 first, class_265... others) {
        class_265 shape = first;
        for (class_265 other : others) shape = method_1084(shape, other);
        return shape;
    }

    static boolean isFullCube(class_265 shape) {
        for (class_238 b : shape.method_1090()) {
            if (b.field_1323 <= 0 && b.field_1322 <= 0 && b.field_1321 <= 0
                    && b.field_1320 >= 1 && b.field_1325 >= 1 && b.field_1324 >= 1) return true;
        }
        return false;
    }

    /** Whether one box of the shape reaches the given face and covers all of it. */
    static boolean coversFace(class_265 shape, class_2350 face) {
        for (class_238 b : shape.method_1090()) {
            boolean touches = switch (face) {
                case field_11033 -> b.field_1322 <= 0;
                case field_11036 -> b.field_1325 >= 1;
                case field_11043 -> b.field_1321 <= 0;
                case field_11035 -> b.field_1324 >= 1;
                case field_11039 -> b.field_1323 <= 0;
                case field_11034 -> b.field_1320 >= 1;
            };
            boolean spansX = b.field_1323 <= 0 && b.field_1320 >= 1;
            boolean spansY = b.field_1322 <= 0 && b.field_1325 >= 1;
            boolean spansZ = b.field_1321 <= 0 && b.field_1324 >= 1;
            boolean covers = switch (face) {
                case field_11033, field_11036 -> spansX && spansZ;
                case field_11043, field_11035 -> spansX && spansY;
                case field_11039, field_11034 -> spansY && spansZ;
            };
            if (touches && covers) return true;
        }
        return false;
    }
}
