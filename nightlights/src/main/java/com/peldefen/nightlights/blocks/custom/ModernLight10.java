/*
 * A light block that emits 15 while ACTIVATED and 0 otherwise, with state for facing,
 * waterlogging, dye colour and four side flags. Placement records the clicked face, whether the
 * spot holds water, and which horizontal neighbours have a solid side. The outline is built from
 * one thin edge strip per flagged side. A right-click flips ACTIVATED on the server unless the
 * player holds a cable, toggleState sets it to a given value, and item use goes to the shared dye
 * handler.
 */
package com.peldefen.nightlights.blocks.custom;

import com.peldefen.nightlights.items.custom.Cable;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_259;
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
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

/**
 * A modern light block with an on/off state.
 */
public class ModernLight10 extends class_2248 implements class_3737, ToggleableBlock {
    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 ACTIVATED = class_2746.method_11825("activated");
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * The side flags are only set at placement; neighbour updates here just call the parent, so
     * they keep their first values and only pick the edge strips.
     */
    public static final class_2746 NORTH = class_2746.method_11825("north");
    public static final class_2746 SOUTH = class_2746.method_11825("south");
    public static final class_2746 EAST = class_2746.method_11825("east");
    public static final class_2746 WEST = class_2746.method_11825("west");

    public ModernLight10(class_4970.class_2251 settings) {
        // Luminance is a function of the state, so flipping ACTIVATED moves the light between 0
        // and 15.
        super(settings.method_9631(state -> state.method_11654(ACTIVATED) ? 15 : 0));
        // Every property set here must also be added in method_9515 below, since a state cannot
        // take a value for a property it was not built with.
        this.method_9590(this.method_9595().method_11664()
                .method_11657(FACING, class_2350.field_11036)
                .method_11657(ACTIVATED, false)
                .method_11657(WATERLOGGED, false)
                .method_11657(NORTH, false)
                .method_11657(SOUTH, false)
                .method_11657(EAST, false)
                .method_11657(WEST, false)
                .method_11657(DyeableNightLightBlock.COLOR, DyeableNightLightBlock.DEFAULT));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, ACTIVATED, WATERLOGGED, NORTH, SOUTH, EAST, WEST, DyeableNightLightBlock.COLOR);
    }

    @Override
    public class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return DyeableNightLightBlock.tryDye(stack, state, level, pos, player);
    }


    /**
     * Toggle block state.
     *
     * @param serverLevel Level.
     * @param pos         Position.
     * @param state       State.
     * @param powered     Powered.
     */
    @Override
    public void toggleState(class_3218 serverLevel, class_2338 pos, class_2680 state, boolean powered) {
        // Writes only when the value differs, so a repeated call with the same value causes no
        // update; flag 3 notifies neighbours and sends the change to clients.
        if (state.method_11654(ACTIVATED) != powered) {
            serverLevel.method_8652(pos, state.method_11657(ACTIVATED, powered), 3);
        }
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_1937 level = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        boolean waterlogged = level.method_8316(pos).method_33659(class_3612.field_15910);

        // FACING takes the clicked face and each flag tests one horizontal neighbour, e.g. a
        // single wall to the north gives NORTH true and the other three false.
        return method_9564()
                .method_11657(FACING, ctx.method_8038())
                .method_11657(WATERLOGGED, waterlogged)
                .method_11657(NORTH, hasSolidSide(level, pos.method_10095()))
                .method_11657(SOUTH, hasSolidSide(level, pos.method_10072()))
                .method_11657(EAST,  hasSolidSide(level, pos.method_10078()))
                .method_11657(WEST,  hasSolidSide(level, pos.method_10067()));
    }

    private boolean hasSolidSide(class_1937 level, class_2338 pos) {
        class_2680 neighbor = level.method_8320(pos);

        // The neighbour is asked at its own position with no direction, so the answer does not
        // depend on which of its faces points at this block.
        return neighbor.method_26216(level, pos);
    }

    @SuppressWarnings("deprecation")
    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged state reports non-falling still water as its fluid.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 level, class_2338 pos, class_2338 neighborPos) {
        // Keeps the contained water flowing while waterlogged.
        if (state.method_11654(WATERLOGGED)) {
            // Scheduled with water's own tick delay for this level, so it spreads at the usual
            // rate.
            level.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
        }
        return super.method_9559(state, direction, neighborState, level, pos, neighborPos);
    }

    /**
     * Each strip is one unit high and one unit deep along a bottom edge, in 16-unit block
     * coordinates; STRIP_ALL is the union of all four.
     */
    private static final class_265 STRIP_NORTH = method_9541(0, 0,  0, 16, 1,  1);
    private static final class_265 STRIP_SOUTH = method_9541(0, 0, 15, 16, 1, 16);
    private static final class_265 STRIP_EAST  = method_9541(15, 0, 0, 16, 1, 16);
    private static final class_265 STRIP_WEST  = method_9541( 0, 0, 0,  1, 1, 16);
    private static final class_265 STRIP_ALL  = class_259.method_17786(STRIP_NORTH, STRIP_SOUTH, STRIP_EAST, STRIP_WEST);

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        // Starts empty and adds one strip per flagged side, e.g. NORTH and EAST together give an L
        // of two strips.
        class_265 shape = class_259.method_1073();

        if (state.method_11654(NORTH)) shape = class_259.method_1084(shape, STRIP_NORTH);
        if (state.method_11654(SOUTH)) shape = class_259.method_1084(shape, STRIP_SOUTH);
        if (state.method_11654(EAST))  shape = class_259.method_1084(shape, STRIP_EAST);
        if (state.method_11654(WEST))  shape = class_259.method_1084(shape, STRIP_WEST);

        if (shape.method_1110()) return STRIP_ALL; // no solid neighbour: use all four strips
        return shape;
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // Returning this result leaves the click to the held cable, so the light does not toggle.
        if (Cable.isHolding(player)) {
            return class_1269.field_5811;
        }

        // Only the server changes the state, but both sides return the same result.
        if (!level.method_8608()) {
            class_2680 newState = state.method_28493(ACTIVATED);
            level.method_8652(pos, newState, 3);
        }
        return class_1269.field_5812;
    }
}
