/*
 * Defines a toggleable light block that can face any of six directions and can hold water.
 * Placement records the clicked face as FACING and whether water was already at the spot, and
 * FACING then picks one of six precomputed outline boxes. A server-side use flips ACTIVATED, and
 * toggleState lets other code force a specific value. The luminance function in the constructor
 * reads ACTIVATED to give light level 14 or 0. WATERLOGGED sets both the reported fluid and the
 * water tick scheduled on neighbour updates.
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

public class MedievalLight4 extends class_2248 implements class_3737, ToggleableBlock {
    public static final class_2753 FACING = class_2741.field_12525;
    /**
     * Custom boolean property stored in every block state, so the light level, use handling and
     * toggleState all read it from the state passed in rather than from any field.
     */
    public static final class_2746 ACTIVATED = class_2746.method_11825("activated");
    public static final MapCodec<MedievalLight4> CODEC = method_54094(MedievalLight4::new);
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * Boxes are in sixteenths of a block: 2 to 14 on x and z is 0.125 to 0.875, a full-height
     * column for floor or ceiling mounting. The wall boxes below put the full 0-to-16 span on the
     * wall's axis instead.
     */
    private static final class_265 SHAPE_UP = class_2248.method_9541(2.0, 0.0, 2.0, 14.0, 16.0, 14.0);
    private static final class_265 SHAPE_DOWN = class_2248.method_9541(2.0, 0.0, 2.0, 14.0, 16.0, 14.0);
    private static final class_265 SHAPE_NORTH = class_2248.method_9541(2.0, 2.0, 0.0, 14.0, 14.0, 16.0);
    private static final class_265 SHAPE_SOUTH = class_2248.method_9541(2.0, 2.0, 0.0, 14.0, 14.0, 16.0);
    private static final class_265 SHAPE_WEST = class_2248.method_9541(0.0, 2.0, 2.0, 16.0, 14.0, 14.0);
    private static final class_265 SHAPE_EAST = class_2248.method_9541(0.0, 2.0, 2.0, 16.0, 14.0, 14.0);

    public MedievalLight4(class_4970.class_2251 settings) {
        // Light is computed per state: any ACTIVATED state gives 14 and any other gives 0, so
        // changing the property alone switches the light.
        super(settings.method_9631(state -> state.method_11654(ACTIVATED) ? 14 : 0));
        // Defaults are UP, off and dry; placement overrides FACING and WATERLOGGED but leaves
        // ACTIVATED false.
        this.method_9590(this.method_9595().method_11664()
                .method_11657(FACING, class_2350.field_11036)
                .method_11657(ACTIVATED, false)
                .method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property read or set on these states must be registered here, otherwise getting or
        // setting it on a state throws at runtime.
        builder.method_11667(FACING, ACTIVATED, WATERLOGGED);
    }

    @Override
    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        // The clicked face becomes FACING, so clicking the top of a block gives UP and clicking a
        // wall's north face gives NORTH.
        class_2350 side = ctx.method_8038();
        return this.method_9564()
                .method_11657(FACING, side)
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_39360(class_3612.field_15910));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged state reports still water so the block renders and behaves as filled;
        // otherwise the parent's fluid state is used.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_265 shape;
        // DOWN, NORTH, SOUTH, WEST and EAST get their own boxes; UP and any other value fall to
        // the default.
        switch (state.method_11654(FACING)) {
            case field_11033 -> shape = SHAPE_DOWN;
            case field_11043 -> shape = SHAPE_NORTH;
            case field_11035 -> shape = SHAPE_SOUTH;
            case field_11039 -> shape = SHAPE_WEST;
            case field_11034 -> shape = SHAPE_EAST;
            default -> shape = SHAPE_UP;
        }
        return shape;
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only the server changes the state, and flag 3 sends the update to clients and
        // neighbours. The client still returns success, so the hand swings with no local state
        // change.
        if (!world.method_8608()) {
            class_2680 newState = state.method_28493(ACTIVATED);
            world.method_8652(pos, newState, 3);
        }
        return class_1269.field_5812;
    }

    @Override
    public void toggleState(class_3218 world, class_2338 pos, class_2680 state, boolean activate) {
        // The write is skipped when the property already matches, which avoids a needless block
        // update and resync.
        if (state.method_11654(ACTIVATED) != activate) {
            world.method_8652(pos, state.method_11657(ACTIVATED, activate), 3);
        }
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Scheduling a water tick lets the contained water flow into neighbouring space, as a
        // source block would.
        if (state.method_11654(WATERLOGGED)) {
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }
}
