/*
 * A block with no outline or collision shape that emits light at its own LEVEL, a state property
 * from 1 to 15 that defaults to 15. The luminance function reads LEVEL from each state, so
 * swapping in a state with another LEVEL changes the light with no further call. The
 * three-argument override returns true for every state.
 */
package com.peldefen.nightlights.blocks.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class LightSource extends class_2248 {
    public static final MapCodec<LightSource> CODEC = method_54094(LightSource::new);
    /**
     * The range starts at 1, so no state of this block has a light level of zero.
     */
    public static final class_2758 LEVEL = class_2758.method_11867("level", 1, 15);

    public LightSource(class_4970.class_2251 settings) {
        super(settings.method_9631((state) -> state.method_11654(LEVEL)));
        this.method_9590(this.method_9595().method_11664().method_11657(LEVEL, 15));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(LEVEL);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 ctx) {
        return class_259.method_1073();
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 level, class_2338 pos, class_3726 ctx) {
        return class_259.method_1073();
    }

    @Override
    public boolean method_9579(class_2680 state, class_1922 level, class_2338 pos) {
        return true;
    }

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }
}
