/*
 * Defines a waterloggable light that switches on or off only when a player uses it while holding
 * the item class_1802.field_8884 in the main hand, and that shows flames while lit. Placement
 * turns it back toward the placing player, so its facing is always horizontal, and one fixed
 * outline box serves every facing. The server flips the on/off property and plays a sound only
 * when the light turns on. The client adds flame particles both on use and on each random display
 * tick while the light is lit.
 */
package com.peldefen.nightlights.blocks.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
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

public class MedievalLight11 extends class_2248 implements class_3737 {
    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 ACTIVATED = class_2746.method_11825("activated");
    public static final MapCodec<MedievalLight11> CODEC = class_2248.method_54094(MedievalLight11::new);
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * This one box covers 1 to 15 on the first and third axes and the full height, and method_9530
     * returns it whatever the facing.
     */
    private static final class_265 SHAPE_UP = class_2248.method_9541(1, 0, 1, 15, 16, 15);

    public MedievalLight11(class_4970.class_2251 settings) {
        super(settings.method_9631((state) -> state.method_11654(ACTIVATED) ? 14 : 0));
        // The super call has already built the state manager from method_9515, so these properties
        // can be set here; placement replaces the default up facing with a horizontal one.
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
        // The player's horizontal facing is reversed so the block faces the player; for example, a
        // player looking north places it facing south, and up or down cannot result here.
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
        // The server acts only when the held item matches; with any other item or an empty hand it
        // falls through to the pass result.
        if (!world.method_8608()) {
            class_1799 stack = player.method_6047();
            if (stack.method_31574(class_1802.field_8884)) {
                class_2680 newState = state.method_28493(ACTIVATED);
                world.method_8652(pos, newState, 3);
                // The sound plays only on the switch to lit, so putting the light out is silent.
                if (newState.method_11654(ACTIVATED)) {
                    world.method_8396(null, pos, class_3417.field_15145,
                            class_3419.field_15245, 1.0F, 1.0F);
                }
                return class_1269.field_5812;
            }
        } else {
            // On the client, a use adds a burst of flames only if the state the client sees is
            // lit; it never changes the state there.
            if (state.method_11654(ACTIVATED)) {
                spawnFlameParticles(world, pos, state);
            }
        }
        return class_1269.field_5811;
    }

    /**
     * Adds four flame particles at fixed offsets from the block's corner, each rising at its own
     * small speed; the facing only changes which offset gets which height. For a north-facing
     * block at 10, 64, -5, the first flame starts at 10.125, 65.0, -4.5 with an upward speed of
     * 0.006.
     */
    private void spawnFlameParticles(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(FACING);
        double x = pos.method_10263();
        double y = pos.method_10264();
        double z = pos.method_10260();

        // Up and down have no case, so such a state spawns nothing; placement here only yields
        // horizontal facings.
        switch (facing) {
            case field_11043 -> {
                world.method_8406(class_2398.field_11240, x + 0.125D, y + 1.0D, z + 0.5D, 0.0D, 0.006D, 0.0D);
                world.method_8406(class_2398.field_11240, x + 0.85D, y + 1.2D, z + 0.5D, 0.0D, 0.005D, 0.0D);
                world.method_8406(class_2398.field_11240, x + 0.5D, y + 0.8D, z + 0.85D, 0.0D, 0.002D, 0.0D);
                world.method_8406(class_2398.field_11240, x + 0.5D, y + 0.65D, z + 0.125D, 0.0D, 0.0003D, 0.0D);
            }
            case field_11035 -> {
                world.method_8406(class_2398.field_11240, x + 0.125D, y + 1.2D, z + 0.5D, 0.0D, 0.006D, 0.0D);
                world.method_8406(class_2398.field_11240, x + 0.85D, y + 1.0D, z + 0.5D, 0.0D, 0.005D, 0.0D);
                world.method_8406(class_2398.field_11240, x + 0.5D, y + 0.65D, z + 0.85D, 0.0D, 0.002D, 0.0D);
                world.method_8406(class_2398.field_11240, x + 0.5D, y + 0.8D, z + 0.125D, 0.0D, 0.0003D, 0.0D);
            }
            case field_11034 -> {
                world.method_8406(class_2398.field_11240, x + 0.125D, y + 0.8D, z + 0.5D, 0.0D, 0.006D, 0.0D);
                world.method_8406(class_2398.field_11240, x + 0.85D, y + 0.65D, z + 0.5D, 0.0D, 0.005D, 0.0D);
                world.method_8406(class_2398.field_11240, x + 0.5D, y + 1.2D, z + 0.85D, 0.0D, 0.002D, 0.0D);
                world.method_8406(class_2398.field_11240, x + 0.5D, y + 1.0D, z + 0.125D, 0.0D, 0.0003D, 0.0D);
            }
            case field_11039 -> {
                world.method_8406(class_2398.field_11240, x + 0.125D, y + 0.65D, z + 0.5D, 0.0D, 0.006D, 0.0D);
                world.method_8406(class_2398.field_11240, x + 0.85D, y + 0.8D, z + 0.5D, 0.0D, 0.005D, 0.0D);
                world.method_8406(class_2398.field_11240, x + 0.5D, y + 1.0D, z + 0.85D, 0.0D, 0.002D, 0.0D);
                world.method_8406(class_2398.field_11240, x + 0.5D, y + 1.2D, z + 0.125D, 0.0D, 0.0003D, 0.0D);
            }
        }
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // Only lit states spawn flames on the random display tick, so an unlit light shows
        // nothing.
        if (state.method_11654(ACTIVATED)) {
            spawnFlameParticles(world, pos, state);
        }
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
            class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // While waterlogged, any neighbor change schedules a water tick at water's tick rate so
        // the held water can flow.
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
