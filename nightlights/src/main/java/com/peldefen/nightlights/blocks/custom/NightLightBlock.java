/*
 * A night light whose outline per facing comes from the map given to its constructor, and whose
 * facing and support side follow a Placement rule. Placement sets FACING from that rule and
 * WATERLOGGED from the water at the target position.
 */
package com.peldefen.nightlights.blocks.custom;

import com.peldefen.nightlights.blocks.LightShapes;
import com.peldefen.nightlights.blocks.Placement;

import java.util.Map;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * A night light whose shape and facing follow a placement rule.
 */
public class NightLightBlock extends AbstractNightLight {
    private final Map<class_2350, class_265> shapes;
    private final Placement placement;
    private final boolean selfSupporting;

    public NightLightBlock(class_4970.class_2251 settings, int lightLevel,
                           Map<class_2350, class_265> shapes, Placement placement) {
        super(settings, lightLevel);
        this.shapes = shapes;
        this.placement = placement;
        // Compared by reference, so only the PILLAR map object itself marks the light
        // self-supporting; an equal copy would not.
        this.selfSupporting = shapes == LightShapes.PILLAR;
    }

    @Nullable @Override
    protected class_2350 supportDirection(class_2680 state) {
        // Self-supporting lights return null; others let the Placement map FACING to a support
        // direction.
        return selfSupporting ? null : placement.support(state.method_11654(FACING));
    }

    @Nullable @Override
    public class_2680 method_9605(class_1750 ctx) {
        return method_9564()
                .method_11657(FACING, placement.facing(ctx))
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037())
                        .method_33659(class_3612.field_15910));
    }

    @Override public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 ctx) {
        // A facing with no entry in the map gives null.
        return shapes.get(state.method_11654(FACING));
    }
}
