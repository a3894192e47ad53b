/*
 * Gives candle-style lights an on/off switch in the inherited ACTIVATED state that only a player's
 * click changes, since toggleState is left empty. The click handler works out the same result on
 * both sides, but only the server writes the new state and plays a sound. While ACTIVATED is true,
 * the display tick hands flame particles to each subclass.
 */
package com.peldefen.nightlights.blocks.custom;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public abstract class AbstractCandleLight extends AbstractNightLight {

    public AbstractCandleLight(class_4970.class_2251 settings, int lightLevel) {
        super(settings, lightLevel);
    }

    @Override
    public void toggleState(class_3218 serverLevel, class_2338 blockPos, class_2680 state, boolean shouldLight) {
        // candle explicitly doesn't support signal toggles
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult) {
        boolean isActivated = state.method_11654(ACTIVATED);
        class_1799 handItem = player.method_6047();

        // The client changes nothing and answers as the server will; the server applies the state
        // and plays the sound.
        if (level.method_8608()) return handItem.method_31574(class_1802.field_8884) || (handItem.method_7960() && isActivated) ? class_1269.field_5812 : class_1269.field_5811;

        // Holding item field_8884 flips ACTIVATED either way, playing field_15145 when lighting
        // and field_26955 when putting out.
        if (handItem.method_31574(class_1802.field_8884)) {
            level.method_8652(pos, state.method_11657(ACTIVATED, !isActivated), 3);
            if (!isActivated) level.method_8396(null, pos, class_3417.field_15145, class_3419.field_15245, 1.0F, 1.0F);
            else level.method_8396(null, pos, class_3417.field_26955, class_3419.field_15245, 1.0F, 1.0F);
            return class_1269.field_5812;
        }

        // An empty hand only puts a lit candle out; an empty hand on an unlit candle, or any other
        // held item, returns field_5811 and changes nothing.
        if (handItem.method_7960() && isActivated) {
            level.method_8652(pos, state.method_11657(ACTIVATED, false), 3);
            level.method_8396(null, pos, class_3417.field_26955, class_3419.field_15245, 1.0F, 1.0F);
            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        if (state.method_11654(ACTIVATED)) {
            spawnFlameParticles(level, pos, state);
        }
    }

    /**
     * Called only from method_9496 while ACTIVATED is true, so subclasses need not check it again.
     */
    protected abstract void spawnFlameParticles(class_1937 level, class_2338 pos, class_2680 state);
}
