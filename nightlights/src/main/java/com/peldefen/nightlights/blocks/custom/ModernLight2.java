/*
 * Defines a long bar light that fixes to any face of a block and switches on and off. Its state
 * holds a facing, a lit flag and a water flag. Placement takes the facing from the clicked face
 * and the water flag from the fluid present, and the facing chooses the bar's box. Any use flips
 * the lit flag on the server, toggleState lets other server code set it, and a waterlogged bar
 * schedules water ticks when neighbours change.
 */
package com.peldefen.nightlights.blocks.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Long bar light, 14 by 6 pixels and 3 thick. Lit, it gives light level 15.
 */
public class ModernLight2 extends class_2248 implements class_3737, ToggleableBlock {
    public static final MapCodec<ModernLight2> CODEC = method_54094(ModernLight2::new);

    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 ACTIVATED = class_2746.method_11825("activated");
    public static final class_2746 WATERLOGGED = class_2741.field_12508; // Soporte para agua

    /**
     * The 14-pixel length runs along x for up, down, north and south, and along z for west and
     * east. The 3-pixel depth always lies against the supporting face, so facing down gives y 13
     * to 16 under a ceiling.
     */
    private static final class_265 SHAPE_UP = class_2248.method_9541(1.0, 0.0, 5.0, 15.0, 3.0, 11.0);
    private static final class_265 SHAPE_DOWN = class_2248.method_9541(1.0, 13.0, 5.0, 15.0, 16.0, 11.0);
    private static final class_265 SHAPE_NORTH = class_2248.method_9541(1.0, 5.0, 13.0, 15.0, 11.0, 16.0);
    private static final class_265 SHAPE_SOUTH = class_2248.method_9541(1.0, 5.0, 0.0, 15.0, 11.0, 3.0);
    private static final class_265 SHAPE_WEST = class_2248.method_9541(13.0, 5.0, 1.0, 16.0, 11.0, 15.0);
    private static final class_265 SHAPE_EAST = class_2248.method_9541(0.0, 5.0, 1.0, 3.0, 11.0, 15.0);

    public ModernLight2(class_4970.class_2251 settings) {
        // The light level is read from ACTIVATED on each state, so flipping that flag alone turns
        // the light on and off.
        super(settings.method_9631(state -> state.method_11654(ACTIVATED) ? 15 : 0)); // Encendida: luz 15, Apagada: 0
        // New bars start upright, unlit and dry.
        this.method_9590(this.method_9595().method_11664()
                .method_11657(FACING, class_2350.field_11036)
                .method_11657(ACTIVATED, false)
                .method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, ACTIVATED, WATERLOGGED);
    }

    @Override
    public void toggleState(class_3218 world, class_2338 pos, class_2680 state, boolean activate) {
        // Writes the new state only when the flag differs, so two calls with the same value give
        // one write.
        if (state.method_11654(ACTIVATED) != activate) {
            world.method_8652(pos, state.method_11657(ACTIVATED, activate), 3);
        }
    }


    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The clicked face becomes FACING. Clicking a wall's east face gives field_11034 and the
        // box at x 0 to 3, against that wall.
        class_2350 side = ctx.method_8038();
        return this.method_9564()
                .method_11657(FACING, side)
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_39360(class_3612.field_15910));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // Water is reported only while WATERLOGGED is true; otherwise the parent's fluid state is
        // used.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Keeps the contained water flowing while waterlogged.
        if (state.method_11654(WATERLOGGED)) {
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 facing = state.method_11654(FACING);
        // Every direction has a case, so the switch returns one of the six static boxes.
        return switch (facing) {
            case field_11033 -> SHAPE_DOWN;
            case field_11036 -> SHAPE_UP;
            case field_11043 -> SHAPE_NORTH;
            case field_11035 -> SHAPE_SOUTH;
            case field_11039 -> SHAPE_WEST;
            case field_11034 -> SHAPE_EAST;
        };
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // On the server the bar toggles for any player and any held item. The client makes no
        // state change, and both sides return field_5812.
        if (!world.method_8608()) {
            class_2680 newState = state.method_28493(ACTIVATED);
            world.method_8652(pos, newState, 3);
        }
        return class_1269.field_5812;
    }


    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }
}
