/*
 * The same on/off contract, but it takes any Level instead of only a server level.
 */
package com.peldefen.nightlights.blocks.customs;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface ToggleableBlockSwitch {
    void toggleState(Level level, BlockPos pos, BlockState state, boolean activate);
}
