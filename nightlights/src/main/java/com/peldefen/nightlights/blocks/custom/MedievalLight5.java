/*
 * Defines a horizontally facing, waterloggable light that a player lights or douses with flint and
 * steel. Placement sets FACING opposite the player's horizontal look and records any water at the
 * spot, while the outline stays one fixed box for every facing. On the server, using flint and
 * steel flips ACTIVATED and plays the ignite sound when lighting. The constructor's luminance
 * function turns ACTIVATED into level 14 or 0. While the block is lit, client random display ticks
 * and client-side use call spawnFlameParticles, which reads FACING to place two flames on opposite
 * sides of the block.
 */
package com.peldefen.nightlights.blocks.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class MedievalLight5 extends class_2248 implements class_3737 {
    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 ACTIVATED = class_2746.method_11825("activated");
    public static final MapCodec<MedievalLight5> CODEC = method_54094(MedievalLight5::new);
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * Covers 1 to 15 sixteenths on x and z at full height, and is returned for every state
     * whatever its FACING.
     */
    private static final class_265 SHAPE_UP = class_2248.method_9541(1.0, 0.0, 1.0, 15.0, 16.0, 15.0);

    public MedievalLight5(class_4970.class_2251 settings) {
        // ACTIVATED alone decides brightness: 14 when true and 0 when false.
        super(settings.method_9631(state -> state.method_11654(ACTIVATED) ? 14 : 0));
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
    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        // FACING is the opposite of the player's horizontal facing, so a player looking north
        // places a light facing south, toward them; only the four horizontal values can arise
        // here.
        return this.method_9564()
                .method_11657(FACING, ctx.method_8042().method_10153())
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_39360(class_3612.field_15910));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE_UP;
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.method_8608()) {
            // Only flint and steel in the main hand toggles the light; with anything else the
            // server falls through to PASS. The same item both lights and douses because the
            // property is cycled, not set.
            if (player.method_6047().method_31574(class_1802.field_8884)) {
                class_2680 newState = state.method_28493(ACTIVATED);
                world.method_8652(pos, newState, 3);

                // The ignite sound plays only when turning on. With a null player it is sent to
                // everyone nearby, including the user.
                if (newState.method_11654(ACTIVATED)) {
                    world.method_8396(null, pos, class_3417.field_15145, class_3419.field_15245, 1.0F, 1.0F);
                }
                return class_1269.field_5812;
            }
        } else {
            // The client never changes the state; it only shows flames at once if the light is
            // already lit, then returns PASS.
            if (state.method_11654(ACTIVATED)) {
                spawnFlameParticles(world, pos, state);
            }
        }
        return class_1269.field_5811;
    }

    private void spawnFlameParticles(class_1937 world, class_2338 pos, class_2680 state) {
        // North or south facing puts flames at x+0.88 and x+0.13, centred on z; east or west
        // facing puts them at z+0.88 and z+0.13, centred on x. Example: pos (10, 64, -3) facing
        // north gives flames at (10.88, 64.95, -2.5) and (10.13, 64.95, -2.5).
        class_2350 facing = state.method_11654(FACING);
        double x1, y1 = pos.method_10264() + 0.95, z1;
        double x2, y2 = pos.method_10264() + 0.95, z2;
        double x3, y3 = pos.method_10264() + 0.95, z3;
        double x4, y4 = pos.method_10264() + 0.95, z4;

        switch (facing) {
            case field_11043:
            case field_11035:
                x1 = pos.method_10263() + 0.88;
                y1 = pos.method_10264() + 0.95;
                z1 = pos.method_10260() + 0.5;
                x2 = pos.method_10263() + 0.13;
                y2 = pos.method_10264() + 0.95;
                z2 = pos.method_10260() + 0.5;
                // Each flame gets a small upward velocity of 0.005 and no sideways motion.
                world.method_8406(class_2398.field_11240, x1, y1, z1, 0, 0.005, 0);
                world.method_8406(class_2398.field_11240, x2, y2, z2, 0, 0.005, 0);
                break;

            case field_11034:
            case field_11039:
                x3 = pos.method_10263() + 0.5;
                y3 = pos.method_10264() + 0.95;
                z3 = pos.method_10260() + 0.88;
                x4 = pos.method_10263() + 0.5;
                y4 = pos.method_10264() + 0.95;
                z4 = pos.method_10260() + 0.13;
                world.method_8406(class_2398.field_11240, x3, y3, z3, 0, 0.005, 0);
                world.method_8406(class_2398.field_11240, x4, y4, z4, 0, 0.005, 0);
                break;

            // UP and DOWN, which placement never produces, spawn no flames.
            default:
                break;
        }
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // Runs on the client during random display ticks, so a lit light keeps showing flames
        // without any server traffic.
        if (state.method_11654(ACTIVATED)) {
            spawnFlameParticles(world, pos, state);
        }
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(WATERLOGGED)) {
            // A water tick is scheduled so the contained water can still flow out to neighbouring
            // space.
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }
}
