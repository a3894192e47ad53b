package com.peldefen.nightlights.blocks.custom;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * Implemented by blocks that can be toggled.
 */
public interface ToggleableBlock {
    /**
     * Sets the on/off state to activate rather than flipping it.
     */
    void toggleState(class_3218 serverLevel, class_2338 blockPos, class_2680 blockState, boolean activate);
}
