/*
 * A light that steps through four brightness settings, kept in LIGHT_LEVEL 0 to 3 and mapped to
 * block light 0, 5, 10 or 15. Placement takes FACING from the placement context and WATERLOGGED
 * from the fluid already at the spot, and both the outline shape and the support side follow
 * FACING. Clicks cycle or clear the level on the server and show the player a message key, while
 * toggleState lets other code force the light fully on or off. Neighbor updates re-schedule water
 * and drop the block through LightSupport once its support is gone.
 */
package com.peldefen.nightlights.blocks.custom;

import com.peldefen.nightlights.blocks.LightSupport;
import com.peldefen.nightlights.blocks.Placement;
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
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class DimmableLight extends class_2248 implements class_3737, ToggleableBlock {

    public static final MapCodec<DimmableLight> CODEC = method_54094(DimmableLight::new);
    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * Range 0 to 3; the constructor's light function maps each value to a brightness, so any new
     * value would need a case there or it gives 0.
     */
    public static final class_2758 LIGHT_LEVEL = class_2758.method_11867("light_level", 0, 3);

    /**
     * Six slabs 3 pixels thick, one per FACING; each lies against the side opposite its facing,
     * e.g. UP spans y 0 to 3 on the floor and NORTH spans z 13 to 16.
     */
    private static final class_265 SHAPE_UP = class_2248.method_9541(1, 0, 1, 15, 3, 15);
    private static final class_265 SHAPE_DOWN = class_2248.method_9541(1, 13, 1, 15, 16, 15);
    private static final class_265 SHAPE_NORTH = class_2248.method_9541(1, 1, 13, 15, 15, 16);
    private static final class_265 SHAPE_SOUTH = class_2248.method_9541(1, 1, 0, 15, 15, 3);
    private static final class_265 SHAPE_WEST = class_2248.method_9541(13, 1, 1, 16, 15, 15);
    private static final class_265 SHAPE_EAST = class_2248.method_9541(0, 1, 1, 3, 15, 15);

    public DimmableLight(class_4970.class_2251 settings) {
        super(settings.method_9631(state -> switch (state.method_11654(LIGHT_LEVEL)) {
            case 1 -> 5;
            case 2 -> 10;
            case 3 -> 15;
            default -> 0;
        }));
        this.method_9590(this.method_9595().method_11664()
                .method_11657(FACING, class_2350.field_11036)
                .method_11657(LIGHT_LEVEL, 0)
                .method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, LIGHT_LEVEL, WATERLOGGED);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564()
                .method_11657(FACING, ctx.method_8038())
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_33659(class_3612.field_15910));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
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
        // Leave the click to the held Cable instead of changing the light level.
        if (Cable.isHolding(player)) return class_1269.field_5811;
        // Only the server changes the level and sends the message; the client still returns
        // field_5812, so both sides report the same result.
        if (!level.method_8608()) {
            // When player.method_5715() is true, the level goes straight to 0 instead of stepping.
            if (player.method_5715()) {
                level.method_8652(pos, state.method_11657(LIGHT_LEVEL, 0), 3);
                player.method_7353(
                        class_2561.method_43471("block.nightlights.dimmable_light.off"), true);
            } else {
                // Steps 0, 1, 2, 3 and wraps, e.g. level 3 gives (3 + 1) % 4 = 0.
                int nextLevel = (state.method_11654(LIGHT_LEVEL) + 1) % 4;
                level.method_8652(pos, state.method_11657(LIGHT_LEVEL, nextLevel), 3);
                // Indexed by nextLevel, so the array must hold exactly four keys in level order.
                String[] keys = {
                        "block.nightlights.dimmable_light.level_0",
                        "block.nightlights.dimmable_light.level_1",
                        "block.nightlights.dimmable_light.level_2",
                        "block.nightlights.dimmable_light.level_3"
                };
                player.method_7353(
                        class_2561.method_43471(keys[nextLevel]), true);
            }
        }
        return class_1269.field_5812;
    }

    @Override
    public void toggleState(class_3218 serverLevel, class_2338 blockPos, class_2680 state, boolean shouldLight) {
        // Writes only when the light disagrees with the request: lighting an off light sets 3,
        // darkening any lit level sets 0, and a light already at 1 or 2 keeps its level when asked
        // to light.
        boolean isOff = state.method_11654(LIGHT_LEVEL) == 0;
        if (isOff == shouldLight) {
            serverLevel.method_8652(blockPos, state.method_11657(LIGHT_LEVEL, shouldLight ? 3 : 0), 3);
        }
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                  class_1936 level, class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(WATERLOGGED)) {
            // Keeps contained water flowing by scheduling a fluid tick at this position.
            level.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
        }
        // A non-null state from LightSupport means the support failed and replaces this block;
        // null falls through to the default update.
        class_2680 fallen = LightSupport.dropIfUnsupported(state, direction, level, pos, support(state));
        if (fallen != null) return fallen;
        return super.method_9559(state, direction, neighborState, level, pos, neighborPos);
    }

    /** Side the support wall hangs on for the resting facing; see {@link Placement#CLICKED_FACE}. */
    private static class_2350 support(class_2680 state) {
        return Placement.CLICKED_FACE.support(state.method_11654(FACING));
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 level, class_2338 pos) {
        // Checks the same support side that method_9559 passes to LightSupport, so placement and
        // later dropping agree.
        return LightSupport.canSurvive(level, pos, support(state));
    }

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }
}
