/*
 * Emergency light that, in AUTO mode, switches itself on while a hostile mob is within the
 * configured radius and off once none remain; the check runs on random ticks, which are requested
 * only while AUTO is set. Sneak-clicking flips AUTO, and a plain click toggles the light only in
 * manual mode. Holding a cable passes the click so the cable item can handle it. Remote switching
 * through toggleState changes ACTIVATED silently and ignores AUTO.
 */
package com.peldefen.nightlights.blocks.custom;

import com.peldefen.nightlights.blocks.Placement;
import com.peldefen.nightlights.config.NightLightsConfig;
import com.peldefen.nightlights.items.custom.Cable;
import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Emergency Light. Has an AUTO mode that turns it on by itself when a hostile mob
 * comes close and off when they leave. While in AUTO the player can only toggle
 * the mode, not the light.
 */
public class EmergencyLight extends AbstractNightLight {

    public static final MapCodec<EmergencyLight> CODEC = method_54094(EmergencyLight::new);
    public static final class_2746 AUTO = class_2746.method_11825("auto");

    private static final class_265 SHAPE_UP = class_2248.method_9541(3, 0, 3, 13, 4, 13);
    private static final class_265 SHAPE_DOWN = class_2248.method_9541(3, 12, 3, 13, 16, 13);
    private static final class_265 SHAPE_NORTH = class_2248.method_9541(3, 3, 12, 13, 13, 16);
    private static final class_265 SHAPE_SOUTH = class_2248.method_9541(3, 3, 0, 13, 13, 4);
    private static final class_265 SHAPE_WEST = class_2248.method_9541(12, 3, 3, 16, 13, 13);
    private static final class_265 SHAPE_EAST = class_2248.method_9541(0, 3, 3, 4, 13, 13);

    public EmergencyLight(class_4970.class_2251 settings) {
        super(settings, 15);
        // The default state is set again here so that AUTO is given a value, starting true so
        // freshly placed lights begin in automatic mode.
        this.method_9590(this.method_9595().method_11664()
                .method_11657(FACING, class_2350.field_11036)
                .method_11657(ACTIVATED, false)
                .method_11657(AUTO, true)
                .method_11657(WATERLOGGED, false)
                .method_11657(CHANNEL, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // This replaces the parent's property list instead of extending it, so every shared
        // property has to be repeated alongside AUTO.
        builder.method_11667(FACING, ACTIVATED, AUTO, WATERLOGGED, CHANNEL);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // FACING is the clicked face, and the block is waterlogged when the target position
        // already holds water.
        return this.method_9564()
                .method_11657(FACING, ctx.method_8038())
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_33659(class_3612.field_15910));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        // Each shape is a 10x10x4 plate lying against the face opposite FACING; for example, UP
        // spans y 0 to 4, sitting on the floor.
        return switch (state.method_11654(FACING)) {
            case field_11033 -> SHAPE_DOWN;
            case field_11043 -> SHAPE_NORTH;
            case field_11035 -> SHAPE_SOUTH;
            case field_11039 -> SHAPE_WEST;
            case field_11034 -> SHAPE_EAST;
            case field_11036 -> SHAPE_UP;
        };
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player,
                                   class_3965 hit) {
        // Cable items drive the channel; don't toggle auto-mode on/off here.
        if (Cable.isHolding(player)) return class_1269.field_5811;
        if (!level.method_8608()) {
            if (player.method_5715()) {
                // Sneaking flips the mode whatever the current light state is; ACTIVATED is left
                // as it was.
                boolean newAuto = !state.method_11654(AUTO);
                level.method_8652(pos, state.method_11657(AUTO, newAuto), 3);
                player.method_7353(
                        class_2561.method_43471(newAuto
                                ? "block.nightlights.emergency_light.mode_auto"
                                : "block.nightlights.emergency_light.mode_manual"),
                        true);
            } else if (!state.method_11654(AUTO)) {
                // This branch runs only in manual mode, so in AUTO a plain click changes nothing
                // but still reports success; unlike the parent, no sound plays.
                level.method_8652(pos, state.method_28493(ACTIVATED), 3);
            }
        }
        return class_1269.field_5812;
    }

    @Override
    public boolean method_9542(class_2680 state) {
        // Random ticks are requested only while AUTO is set, so lights in manual mode never run
        // the mob scan.
        return state.method_11654(AUTO);
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        if (!state.method_11654(AUTO)) return;

        double r = NightLightsConfig.get().emergencyLightRadius;
        // The one-block box at pos grows by r on every side, so with r = 8 it covers 17 blocks per
        // axis around the light.
        class_238 box = new class_238(pos).method_1014(r);
        List<class_1588> hostiles = level.method_8390(class_1588.class, box, e -> true);

        boolean shouldBeActive = !hostiles.isEmpty();
        // The state is written only on a real change, which avoids block updates on every tick
        // that finds nothing new.
        if (shouldBeActive != state.method_11654(ACTIVATED)) {
            level.method_8652(pos, state.method_11657(ACTIVATED, shouldBeActive), 3);
        }
    }

    @Override
    public void toggleState(class_3218 level, class_2338 pos, class_2680 state, boolean activate) {
        if (state.method_11654(ACTIVATED) != activate) {
            level.method_8652(pos, state.method_11657(ACTIVATED, activate), 3);
        }
    }

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Nullable
    @Override
    protected class_2350 supportDirection(class_2680 state) {
        // The light is supported by the block on the side opposite the clicked face, matching how
        // method_9605 sets FACING.
        return Placement.CLICKED_FACE.support(state.method_11654(FACING));
    }
}
