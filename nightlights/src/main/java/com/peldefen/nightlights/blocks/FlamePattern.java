/*
 * Functional interface for spawning flame particles around a block, with four preset patterns.
 * Each preset offsets from the block's corner coordinates and calls the private flame helper. The
 * axis argument chooses the layout, and axis values without a case spawn nothing. The exceptions
 * are CANDELABRA_3's top flame and SINGLE_CANDLE, which ignores axis. None of the presets reads
 * the state argument.
 */
package com.peldefen.nightlights.blocks;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2680;

@FunctionalInterface
public interface FlamePattern {

    void spawn(class_1937 level, class_2338 pos, class_2680 state, class_2350 axis);

    private static void flame(class_1937 level, double x, double y, double z, double speed) {
        // Velocity is (0, speed, 0), so speed sets only the upward drift.
        level.method_8406(class_2398.field_11240, x, y, z, 0, speed, 0);
    }

    FlamePattern CANDELABRA_3 = (level, pos, state, axis) -> {
        double x = pos.method_10263(), y = pos.method_10264(), z = pos.method_10260();
        // The top centre flame is spawned for every axis value, including ones handled by default.
        flame(level, x + .5, y + 1.0, z + .5, .005);
        switch (axis) {
            // The first case group spreads the two side flames along x at .125 and .875, and the
            // second spreads them along z; both sit at height .875.
            case field_11043, field_11035 -> { flame(level, x + .125, y + .875, z + .5, .005); flame(level, x + .875, y + .875, z + .5, .005); }
            case field_11034, field_11039 -> { flame(level, x + .5, y + .875, z + .125, .005); flame(level, x + .5, y + .875, z + .875, .005); }
            default -> {}
        }
    };

    FlamePattern SINGLE_CANDLE = (level, pos, state, axis) ->
            flame(level, pos.method_10263() + .5, pos.method_10264() + .78, pos.method_10260() + .5, .005);

    FlamePattern CHANDELIER = (level, pos, state, axis) -> {
        // Offsets in this pattern are relative to the block centre at height .75, not to the
        // corner.
        double x = pos.method_10263() + .5, y = pos.method_10264() + .75, z = pos.method_10260() + .5;
        switch (axis) {
            // Each of these four cases puts one flame .115 to one side of centre and two flames .2
            // to the opposite side at ±.4 across, all at height offset .2.
            case field_11034 -> { flame(level, x + .115, y + .2, z, .005); flame(level, x - .2, y + .2, z + .4, .005); flame(level, x - .2, y + .2, z - .4, .005); }
            case field_11039 -> { flame(level, x - .115, y + .2, z, .005); flame(level, x + .2, y + .2, z + .4, .005); flame(level, x + .2, y + .2, z - .4, .005); }
            case field_11035 -> { flame(level, x, y + .2, z + .115, .005); flame(level, x + .4, y + .2, z - .2, .005); flame(level, x - .4, y + .2, z - .2, .005); }
            case field_11043 -> { flame(level, x, y + .2, z - .115, .005); flame(level, x + .4, y + .2, z + .2, .005); flame(level, x - .4, y + .2, z + .2, .005); }
            // The last two cases place four flames in a cross at ±.4 around the centre, at height
            // offset .1 or .5, each with its own speed.
            case field_11033 -> { flame(level, x + .4, y + .1, z, .004); flame(level, x - .4, y + .1, z, .002); flame(level, x, y + .1, z + .4, .006); flame(level, x, y + .1, z - .4, .003); }
            case field_11036 -> { flame(level, x + .4, y + .5, z, .006); flame(level, x - .4, y + .5, z, .005); flame(level, x, y + .5, z + .4, .002); flame(level, x, y + .5, z - .4, .003); }
            default -> {}
        }
    };

    FlamePattern TALL_QUAD = (level, pos, state, axis) -> {
        double x = pos.method_10263(), y = pos.method_10264(), z = pos.method_10260();
        // Every case uses the same four spots: x .125 and .85 at z .5, and z .85 and .125 at x .5.
        // The heights 1.0, 1.2, .8 and .65 rotate among these spots, while each spot keeps its
        // speed of .006, .005, .002 or .0003.
        switch (axis) {
            case field_11043 -> { flame(level, x + .125, y + 1.0, z + .5, .006); flame(level, x + .85, y + 1.2, z + .5, .005); flame(level, x + .5, y + .8, z + .85, .002); flame(level, x + .5, y + .65, z + .125, .0003); }
            case field_11035 -> { flame(level, x + .125, y + 1.2, z + .5, .006); flame(level, x + .85, y + 1.0, z + .5, .005); flame(level, x + .5, y + .65, z + .85, .002); flame(level, x + .5, y + .8, z + .125, .0003); }
            case field_11034 -> { flame(level, x + .125, y + .8, z + .5, .006); flame(level, x + .85, y + .65, z + .5, .005); flame(level, x + .5, y + 1.2, z + .85, .002); flame(level, x + .5, y + 1.0, z + .125, .0003); }
            case field_11039 -> { flame(level, x + .125, y + .65, z + .5, .006); flame(level, x + .85, y + .8, z + .5, .005); flame(level, x + .5, y + 1.0, z + .85, .002); flame(level, x + .5, y + 1.2, z + .125, .0003); }
            default -> {}
        }
    };
}
