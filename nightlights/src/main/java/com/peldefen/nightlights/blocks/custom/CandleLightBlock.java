package com.peldefen.nightlights.blocks.custom;

import com.peldefen.nightlights.blocks.FlamePattern;
import com.peldefen.nightlights.blocks.Placement;

import java.util.Map;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * The shared class for the candle-style night lights.
 *
 * The candle lights are all built from this one class instead of each getting
 * its own: the differences between them are only data (how the block is mounted,
 * its shape per direction, and the pattern of particles that make the flame),
 * supplied through the constructor.
 */
public class CandleLightBlock extends AbstractCandleLight {

    private final Map<class_2350, class_265> shapes;
    private final Placement placement;
    private final FlamePattern flames;

    public CandleLightBlock(class_4970.class_2251 settings, int lightLevel,
                            Map<class_2350, class_265> shapes, Placement placement, FlamePattern flames) {
        super(settings, lightLevel);
        this.shapes = shapes;
        this.placement = placement;
        this.flames = flames;
        // HORIZONTAL lights default to NORTH instead of the inherited UP.
        if (placement == Placement.HORIZONTAL) {
            this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043));
        }
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Built from the default state, so a new light starts off on channel 0. Facing comes from
        // the placement rule, and WATERLOGGED from the fluid already at the position.
        return this.method_9564()
                .method_11657(FACING, placement.facing(ctx))
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_33659(class_3612.field_15910));
    }

    @Nullable
    @Override
    protected class_2350 supportDirection(class_2680 state) {
        // Which neighbour must hold the light is derived from the placement mode and the current
        // facing.
        return placement.support(state.method_11654(FACING));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        // The map must hold a shape for every facing the placement can produce, or this returns
        // null.
        return shapes.get(state.method_11654(FACING));
    }

    @Override
    protected void spawnFlameParticles(class_1937 level, class_2338 pos, class_2680 state) {
        flames.spawn(level, pos, state, state.method_11654(FACING));
    }
}
