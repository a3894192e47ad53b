/*
 * A lamp with a single on/off state in ACTIVATED that gives block light 15 when on and 0 when off.
 * It takes WATERLOGGED from the fluid at the placement spot, keeps one fixed outline for every
 * FACING, and needs support from below both to be placed and to stay, dropping through
 * LightSupport when that support goes. A click flips ACTIVATED on the server unless the player
 * holds a Cable. Unlike DimmableLight it does not implement ToggleableBlock.
 */
package com.peldefen.nightlights.blocks.custom;

import com.peldefen.nightlights.blocks.LightSupport;
import com.peldefen.nightlights.items.custom.Cable;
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
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class WoodenLamp extends class_2248 implements class_3737 {

    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 ACTIVATED = class_2746.method_11825("activated");
    public static final MapCodec<WoodenLamp> CODEC = method_54094(WoodenLamp::new);
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * Centered column from x and z 4 to 12 at full height, returned for every state, so FACING
     * never changes the outline.
     */
    private static final class_265 SHAPE_UP = class_2248.method_9541(4, 0, 4, 12, 16, 12);

    public WoodenLamp(class_4970.class_2251 settings) {
        super(settings.method_9631(state -> state.method_11654(ACTIVATED) ? 15 : 0));
        this.method_9590(this.method_9595().method_11664()
                .method_11657(FACING, class_2350.field_11043)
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
        return this.method_9564()
                .method_11657(FACING, ctx.method_8042().method_10153())
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_33659(class_3612.field_15910));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE_UP;
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 level, class_2338 pos) {
        // Always tests the side below (field_11033), matching the side method_9559 passes to
        // LightSupport, whatever FACING holds.
        return LightSupport.canSurvive(level, pos, class_2350.field_11033);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                  class_1936 level, class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(WATERLOGGED)) {
            // Keeps contained water flowing by scheduling a fluid tick at this position.
            level.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
        }
        class_2680 fallen = LightSupport.dropIfUnsupported(state, direction, level, pos, class_2350.field_11033);
        if (fallen != null) return fallen;
        return super.method_9559(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult) {
        // Leave the click to the held Cable instead of toggling the lamp.
        if (Cable.isHolding(player)) return class_1269.field_5811;
        if (!level.method_8608()) {
            // method_28493 cycles the boolean, so each click flips on to off and back; the client
            // writes nothing and just returns field_5812.
            state = state.method_28493(ACTIVATED);
            level.method_8652(pos, state, 3);
        }
        return class_1269.field_5812;
    }

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }
}
