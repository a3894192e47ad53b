/*
 * Contract for switch blocks that the server can set on or off at a given position and state.
 */
package com.peldefen.nightlights.blocks.custom;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public interface ToggleableBlockSwitch {
    void toggleState(class_3218 serverLevel, class_2338 blockPos, class_2680 blockState, boolean activate);
}
