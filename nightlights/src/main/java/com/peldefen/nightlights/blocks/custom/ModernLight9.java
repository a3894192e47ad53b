/*
 * Defines a flat light panel block that can face any of six ways, can hold water and stores an
 * on/off flag. Placement takes the facing from the clicked face and the waterlogged flag from the
 * fluid at the target position. A click on the server, or a call to toggleState, sets ACTIVATED,
 * and the brightness function passed in the constructor reads that flag, so light follows the
 * state with nothing else to update. The outline switch picks one of six boxes by facing, and
 * while waterlogged the block reports water and schedules water ticks whenever a neighbour
 * changes.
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
 * Larger, flat light panel that can hold water; ACTIVATED switches its brightness between 0 and
 * 15.
 */
public class ModernLight9 extends class_2248 implements class_3737, ToggleableBlock {
    /**
     * Any of six directions; the constructor makes UP the default, which selects the floor box.
     */
    public static final class_2753 FACING = class_2741.field_12525;
    /**
     * The only input to brightness, false by default so a new panel gives no light.
     */
    public static final class_2746 ACTIVATED = class_2746.method_11825("activated");
    public static final MapCodec<ModernLight9> CODEC = method_54094(ModernLight9::new);
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * Panels are 3/16 thick against the face opposite FACING, so NORTH spans z 13 to 16, next to
     * the block it was placed on.
     */
    private static final class_265 SHAPE_UP = method_9541(1.0D, 0.0D, 1.0D, 15.0D, 3.0D, 15.0D);
    /**
     * Every box is inset one unit on the two axes along the panel, leaving a 14 by 14 face with a
     * one-unit border.
     */
    private static final class_265 SHAPE_DOWN = method_9541(1.0D, 13.0D, 1.0D, 15.0D, 16.0D, 15.0D);
    private static final class_265 SHAPE_SOUTH = method_9541(1.0D, 1.0D, 0.0D, 15.0D, 15.0D, 3.0D);
    private static final class_265 SHAPE_WEST = method_9541(13.0D, 1.0D, 1.0D, 16.0D, 15.0D, 15.0D);
    private static final class_265 SHAPE_EAST = method_9541(0.0D, 1.0D, 1.0D, 3.0D, 15.0D, 15.0D);
    private static final class_265 SHAPE_NORTH = method_9541(1.0D, 1.0D, 13.0D, 15.0D, 15.0D, 16.0D);

    public ModernLight9(class_4970.class_2251 settings) {
        // Brightness follows ACTIVATED in each state, with no other stored light value.
        super(settings.method_9631(state -> state.method_11654(ACTIVATED) ? 15 : 0));
        // The default state sets all three properties that method_9515 registers.
        this.method_9590(this.method_9595().method_11664()
                .method_11657(FACING, class_2350.field_11036)
                .method_11657(ACTIVATED, false)
                .method_11657(WATERLOGGED, false));
    }

    @Override
    public void toggleState(class_3218 level, class_2338 pos, class_2680 state, boolean active) {
        // Skips the write when unchanged; flag 3 notifies neighbours and updates clients.
        if (state.method_11654(ACTIVATED) != active) {
            // Sets a target value instead of flipping, so repeated calls with the same value leave
            // the block untouched.
            level.method_8652(pos, state.method_11657(ACTIVATED, active), 3);
        }
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Each property read or set elsewhere in the class has to be declared here to exist in the
        // state.
        builder.method_11667(FACING, ACTIVATED, WATERLOGGED);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The clicked face becomes FACING, so placing on a ceiling gives DOWN.
        class_2350 side = ctx.method_8038();
        return this.method_9564()
                .method_11657(FACING, side)
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_39360(class_3612.field_15910));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // The false argument gives water that is not falling, the same form the placement check
        // looks for.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 level, class_2338 pos, class_2338 neighborPos) {
        // Keeps the contained water flowing while waterlogged.
        if (state.method_11654(WATERLOGGED)) {
            // Passing water's own tick rate lets the contained water spread at its usual pace.
            level.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
        }
        return super.method_9559(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The default branch catches UP, the one facing not listed.
        return switch (state.method_11654(FACING)) {
            case field_11033 -> SHAPE_DOWN;
            case field_11043 -> SHAPE_NORTH;
            case field_11035 -> SHAPE_SOUTH;
            case field_11039 -> SHAPE_WEST;
            case field_11034 -> SHAPE_EAST;
            default -> SHAPE_UP;
        };
    }
    @Override
    public class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult) {
        // The server alone toggles the state, and the client gets the change through flag 3.
        if (!level.method_8608()) {
            // Cycling a true/false property flips it, so each click alternates on and off.
            class_2680 newState = state.method_28493(ACTIVATED);
            level.method_8652(pos, newState, 3);
        }
        // Success is returned on both sides whether or not the state changed there.
        return class_1269.field_5812;
    }

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

}
