/*
 * Defines a waterloggable light that is lit and doused with flint and steel and shows a single
 * flame at its centre. Placement stores FACING opposite the player's horizontal look and records
 * any water at the spot, though FACING affects neither the outline box nor the flame position.
 * Server-side use with flint and steel flips ACTIVATED and plays the ignite sound when lighting.
 * The constructor's luminance function maps ACTIVATED to level 14 or 0. Random display ticks and
 * client-side use show the flame only while ACTIVATED.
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

public class MedievalLight7 extends class_2248 implements class_3737 {
    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 ACTIVATED = class_2746.method_11825("activated");
    public static final MapCodec<MedievalLight7> CODEC = method_54094(MedievalLight7::new);
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * Covers 1 to 15 sixteenths wide and 0 to 12 tall, so the top sits at 0.75 of a block, below
     * the flame height of 0.95.
     */
    private static final class_265 SHAPE_UP = class_2248.method_9541(1.0, 0.0, 1.0, 15.0, 12.0, 15.0);

    public MedievalLight7(class_4970.class_2251 settings) {
        // Brightness follows ACTIVATED only: 14 when lit and 0 when not.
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
        // A player looking east places the light facing west; FACING is stored but nothing else in
        // this block reads it.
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
            // Only flint and steel in the main hand changes the state, and each use flips it, so
            // the same item lights and douses the light.
            if (player.method_6047().method_31574(class_1802.field_8884)) {
                class_2680 newState = state.method_28493(ACTIVATED);
                world.method_8652(pos, newState, 3);

                // The sound plays only on lighting, and the null player means the user hears it
                // too.
                if (newState.method_11654(ACTIVATED)) {
                    world.method_8396(null, pos, class_3417.field_15145, class_3419.field_15245, 1.0F, 1.0F);
                }
                return class_1269.field_5812;
            }
        } else {
            // The client just shows the flame if the light is already lit and returns PASS; the
            // actual state change comes from the server.
            if (state.method_11654(ACTIVATED)) {
                spawnFlameParticles(world, pos);
            }
        }
        return class_1269.field_5811;
    }

    private void spawnFlameParticles(class_1937 world, class_2338 pos) {
        // The loop body runs once, spawning one flame at the block's horizontal centre, 0.95 above
        // its base; for example, pos (0, 70, 5) gives (0.5, 70.95, 5.5).
        for (int i = 0; i < 1; i++) {
            double x1 = pos.method_10263() + 0.5;
            double y1 = pos.method_10264() + 0.95;
            double z1 = pos.method_10260() + 0.5;

            world.method_8406(class_2398.field_11240, x1, y1, z1, 0, 0.005, 0);
        }
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // Client-only display tick, so an ACTIVATED light keeps showing its flame without server
        // involvement.
        if (state.method_11654(ACTIVATED)) {
            spawnFlameParticles(world, pos);
        }
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Scheduling a water tick keeps the contained water flowing as a source would after
        // neighbours change.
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
