package com.peldefen.nightlights.blocks.custom;

import com.peldefen.nightlights.blocks.LightShapes;
import com.peldefen.nightlights.blocks.Placement;
import com.peldefen.nightlights.config.NightLightsConfig;
import com.peldefen.nightlights.items.custom.Cable;
import com.mojang.serialization.MapCodec;

import java.util.Map;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Day/Night Sensor.
 *
 * By default it works like a street-light photocell: it turns the night lights
 * around it (candle lights excepted, within the configured radius) on at night
 * and off during the day, based on the world time.
 *
 * Sneak-clicking switches it to "dark only" mode instead: lights come on whenever
 * the amount of light the sensor is actually exposed to drops below a threshold.
 * This works both at night *and* inside dark rooms during the day.
 */
public class LightSensor extends AbstractNightLight {

    public static final MapCodec<LightSensor> CODEC = method_54094(LightSensor::new);
    public static final class_2746 DARK_MODE = class_2746.method_11825("dark_mode");

    // Minecraft days are 24000 ticks long.
    private static final long NIGHT_START = 13000L;
    /**
     * Both bounds are inclusive in the check below, so ticks 13000 through 23000 count as night.
     */
    private static final long NIGHT_END = 23000L;

    /** Low, wide plate against the block it was placed on. */
    private static final Map<class_2350, class_265> SHAPE = LightShapes.BIG_PANEL;

    public LightSensor(class_4970.class_2251 settings) {
        // Glows at level 8 while ACTIVATED.
        super(settings, 8);
        this.method_9590(this.method_9595().method_11664()
                .method_11657(FACING, class_2350.field_11036)
                .method_11657(ACTIVATED, false)
                .method_11657(DARK_MODE, false)
                .method_11657(WATERLOGGED, false)
                .method_11657(CHANNEL, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, ACTIVATED, DARK_MODE, WATERLOGGED, CHANNEL);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564()
                .method_11657(FACING, ctx.method_8038())
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_33659(class_3612.field_15910));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        // FACING follows the clicked face, and the plate lies against the opposite side.
        return SHAPE.get(state.method_11654(FACING));
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player,
                                   class_3965 hit) {
        // Cable items drive the channel; don't toggle sensor modes here.
        if (Cable.isHolding(player)) return class_1269.field_5811;
        // Only sneak-clicks change anything. A plain click returns success and leaves the sensor
        // as it is.
        if (!level.method_8608() && player.method_5715()) {
            boolean newMode = !state.method_11654(DARK_MODE);
            level.method_8652(pos, state.method_11657(DARK_MODE, newMode), 3);
            player.method_7353(
                    class_2561.method_43471(newMode
                            ? "block.nightlights.light_sensor.mode_dark"
                            : "block.nightlights.light_sensor.mode_night"),
                    true);
            level.method_8396(null, pos, class_3417.field_14962, class_3419.field_15245, 0.3f, 0.7f);
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean isMoving) {
        if (!level.method_8608()) {
            // Starts the polling chain. Each scheduled tick reschedules itself, so polling
            // continues for as long as the block stays.
            level.method_39279(pos, this, NightLightsConfig.get().lightSensorIntervalTicks);
        }
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        boolean shouldActivate = shouldLightsBeOn(state, level, pos);

        // Nearby lights are switched only when the sensor's state changes. A light switched by
        // hand stays as set until the sensor flips again.
        if (shouldActivate != state.method_11654(ACTIVATED)) {
            level.method_8652(pos, state.method_11657(ACTIVATED, shouldActivate), 3);
            // Switch the nearby lights along with the sensor.
            propagate(level, pos, shouldActivate);
        }

        // Reschedule the next poll at the configured cadence.
        level.method_39279(pos, this, NightLightsConfig.get().lightSensorIntervalTicks);
    }

    private boolean shouldLightsBeOn(class_2680 state, class_3218 level, class_2338 pos) {
        if (state.method_11654(DARK_MODE)) {
            // The sky light reaching the sensor drops as the sky darkens at night.
            int skyLight = level.method_8314(class_1944.field_9284, pos) - level.method_8594();
            // While on, the block light here is the sensor's own glow and that of the lights it
            // switched on, so only the sky light can turn it off again.
            int blockLight = state.method_11654(ACTIVATED) ? 0 : level.method_8314(class_1944.field_9282, pos);
            // Uses the brighter of sky and block light. With a threshold of 8, readings 0-7 count
            // as dark.
            return Math.max(skyLight, blockLight) < NightLightsConfig.get().lightSensorDarkThreshold;
        }

        // Night detection based on the current time of day.
        long time = level.method_8532() % 24000L;
        return time >= NIGHT_START && time <= NIGHT_END;
    }

    private void propagate(class_3218 level, class_2338 sensorPos, boolean activate) {
        int radius = NightLightsConfig.get().lightSensorRadius;
        // Scans a cube of side 2*radius+1 centred on the sensor. For example, radius 8 visits 17^3
        // = 4913 positions each time the sensor flips.
        for (class_2338 targetPos : class_2338.method_10097(
                sensorPos.method_10069(-radius, -radius, -radius),
                sensorPos.method_10069(radius, radius, radius))) {
            // The sensor is itself an AbstractNightLight. Skipping its own position leaves its
            // state to the tick that just set it.
            if (targetPos.equals(sensorPos)) continue;
            // The iterator reuses one mutable position, so a fixed copy is taken before the
            // position is read and handed on.
            class_2338 immutable = targetPos.method_10062();
            class_2680 targetState = level.method_8320(immutable);
            // Candle lights are never switched by the sensor. The cast holds because
            // AbstractNightLight implements ToggleableBlock.
            if (targetState.method_26204() instanceof AbstractNightLight
                    && !(targetState.method_26204() instanceof AbstractCandleLight)) {
                ((ToggleableBlock) targetState.method_26204()).toggleState(level, immutable, targetState, activate);
            }
        }
    }

    @Override
    public void toggleState(class_3218 level, class_2338 pos, class_2680 state, boolean activate) {
        // Silent, unlike the base class, and a write happens only on a change.
        if (state.method_11654(ACTIVATED) != activate) {
            level.method_8652(pos, state.method_11657(ACTIVATED, activate), 3);
        }
    }

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Nullable
    @Override
    protected class_2350 supportDirection(class_2680 state) {
        return Placement.CLICKED_FACE.support(state.method_11654(FACING));
    }
}
