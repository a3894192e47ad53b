/*
 * Defines a waterloggable light block that gives light level 14 when its on/off property is set
 * and 0 otherwise. The face clicked at placement becomes the facing, and each facing has its own
 * box that rests against the supporting block. A player's use cycles the light on the server, and
 * toggleState sets it to a requested value. While waterlogged, it holds still water and schedules
 * a water tick after neighbor changes.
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

public class MedievalLight3 extends class_2248 implements class_3737, ToggleableBlock {
    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 ACTIVATED = class_2746.method_11825("activated");
    public static final MapCodec<MedievalLight3> CODEC = class_2248.method_54094(MedievalLight3::new);
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * Every box here is 12 by 12 by 12 and sits against the block it was placed on, leaving a
     * 4-unit gap on the open side: up spans 0 to 12 in height and rests on the floor, while down
     * spans 4 to 16 and hangs from the ceiling.
     */
    private static final class_265 SHAPE_UP = class_2248.method_9541(2, 0, 2, 14, 12, 14);
    private static final class_265 SHAPE_DOWN = class_2248.method_9541(2, 4, 2, 14, 16, 14);
    /**
     * Placed against a block's north face, the light sits in the south part of its own space, 4 to
     * 16 on the third axis, touching that block; south, west and east mirror this, as east spans 0
     * to 12 on the first axis.
     */
    private static final class_265 SHAPE_NORTH = class_2248.method_9541(2, 2, 4, 14, 14, 16);
    private static final class_265 SHAPE_SOUTH = class_2248.method_9541(2, 2, 0, 14, 14, 12);
    private static final class_265 SHAPE_WEST = class_2248.method_9541(4, 2, 2, 16, 14, 14);
    private static final class_265 SHAPE_EAST = class_2248.method_9541(0, 2, 2, 12, 14, 14);

    public MedievalLight3(class_4970.class_2251 settings) {
        // The super call has already built the state manager via method_9515, so these properties
        // are available; a new block is up-facing, unlit and dry.
        super(settings.method_9631((state) -> state.method_11654(ACTIVATED) ? 14 : 0));
        this.method_9590(this.method_9595().method_11664()
                .method_11657(FACING, class_2350.field_11036)
                .method_11657(ACTIVATED, false)
                .method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, ACTIVATED, WATERLOGGED);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The clicked face becomes the facing, which is what lets each box hug the supporting
        // block.
        class_2350 side = ctx.method_8038();
        return this.method_9564()
                .method_11657(FACING, side)
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_39360(class_3612.field_15910));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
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
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The state changes only on the server, while both sides return success.
        if (!world.method_8608()) {
            class_2680 newState = state.method_28493(ACTIVATED);
            world.method_8652(pos, newState, 3);
        }
        return class_1269.field_5812;
    }

    @Override
    public void toggleState(class_3218 world, class_2338 pos, class_2680 state, boolean activate) {
        // Writing only when the value differs avoids a block update for a request that is already
        // met.
        if (state.method_11654(ACTIVATED) != activate) {
            world.method_8652(pos, state.method_11657(ACTIVATED, activate), 3);
        }
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
            class_1936 world, class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(WATERLOGGED)) {
            // The water tick at water's own rate lets the held water react to the changed
            // neighbor.
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }
}
