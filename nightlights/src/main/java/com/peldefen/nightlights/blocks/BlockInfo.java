/*
 * Builds translatable text lines describing a block's state, all keyed under "info.nightlights."
 * through key(). Wall switches report on/off, circuit channel, wired count or range, smart-switch
 * rules and redstone mode. Toggleable lights report brightness or on/off, channel, wire count and
 * sensor mode; candle lights stop early. Any other block gets an empty immutable list.
 */
package com.peldefen.nightlights.blocks;

import com.peldefen.nightlights.blocks.custom.AbstractCandleLight;
import com.peldefen.nightlights.blocks.custom.AbstractNightLight;
import com.peldefen.nightlights.blocks.custom.DimmableLight;
import com.peldefen.nightlights.blocks.custom.LightSensor;
import com.peldefen.nightlights.blocks.custom.ToggleableBlock;
import com.peldefen.nightlights.blocks.custom.WallSwitch;
import com.peldefen.nightlights.blocks.entity.SmartWallSwitchBlockEntity;
import com.peldefen.nightlights.blocks.entity.SwitchNetwork;
import com.peldefen.nightlights.blocks.entity.WallSwitchBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_5250;

public final class BlockInfo {

    private BlockInfo() {}

    public static List<class_2561> lines(class_1937 level, class_2338 pos, class_2680 state) {
        // WallSwitch is tested first, so a block matching both types takes the switch branch.
        if (state.method_26204() instanceof WallSwitch) return wallSwitch(level, pos, state);
        if (state.method_26204() instanceof ToggleableBlock) return light(level, pos, state);
        return List.of();
    }

    private static List<class_2561> wallSwitch(class_1937 level, class_2338 pos, class_2680 state) {
        List<class_2561> lines = new ArrayList<>();
        // The property checks let states without ACTIVATED or CHANNEL fall back to off and channel
        // 0 instead of failing.
        boolean on = state.method_28498(WallSwitch.ACTIVATED) && state.method_11654(WallSwitch.ACTIVATED);
        lines.add(onOff(on));
        int channel = state.method_28498(WallSwitch.CHANNEL) ? state.method_11654(WallSwitch.CHANNEL) : 0;
        lines.add(channel == 0
                ? key("no_circuit").method_27692(class_124.field_1080)
                : key("circuit", channel).method_27692(class_124.field_1075));
        if (level.method_8321(pos) instanceof WallSwitchBlockEntity be) {
            int wired = be.linkedLights().size();
            // Wiring replaces range: three linked lights give wired_count 3, while no links show
            // the block entity's radius.
            lines.add(wired > 0
                    ? key("wired_count", wired).method_27692(class_124.field_1075)
                    : key("range", be.radius()).method_27692(class_124.field_1080));
            // Smart: resumen de sus reglas.
            if (be instanceof SmartWallSwitchBlockEntity smart) {
                // The delay is divided by 20 and formatted to two decimals: a delay of 30 shows as
                // "1.50".
                if (smart.sequenceDelay() > 0)
                    lines.add(key("sequence", String.format("%.2f", smart.sequenceDelay() / 20F)).method_27692(class_124.field_1076));
                if (smart.onAt().isSet())
                    lines.add(key("on_at", class_2561.method_43471(smart.onAt().translationKey())).method_27692(class_124.field_1065));
                if (smart.offAt().isSet())
                    lines.add(key("off_at", class_2561.method_43471(smart.offAt().translationKey())).method_27692(class_124.field_1065));
            }
            // The redstone mode line always comes last for any switch that has a wall switch block
            // entity.
            lines.add(class_2561.method_43471(be.redstoneMode().translationKey()).method_27692(class_124.field_1063));
        }
        return lines;
    }

    private static List<class_2561> light(class_1937 level, class_2338 pos, class_2680 state) {
        List<class_2561> lines = new ArrayList<>();
        // LIGHT_LEVEL takes precedence over ACTIVATED; step 2 gives the arguments (2, 3), and step
        // 0 gets a different format from lit steps.
        if (state.method_28498(DimmableLight.LIGHT_LEVEL)) {
            int step = state.method_11654(DimmableLight.LIGHT_LEVEL);
            lines.add(key("brightness", step, 3)
                    .method_27692(step > 0 ? class_124.field_1054 : class_124.field_1080));
        } else if (state.method_28498(AbstractNightLight.ACTIVATED)) {
            lines.add(onOff(state.method_11654(AbstractNightLight.ACTIVATED)));
        }
        // Las luces encendidas a mano no son cableables.
        if (state.method_26204() instanceof AbstractCandleLight) {
            lines.add(key("hand_lit").method_27692(class_124.field_1080));
            return lines;
        }
        if (state.method_28498(AbstractNightLight.CHANNEL)) {
            int channel = state.method_11654(AbstractNightLight.CHANNEL);
            lines.add(channel == 0
                    ? key("no_circuit").method_27692(class_124.field_1080)
                    : key("circuit", channel).method_27692(class_124.field_1075));
        }
        // A zero count adds no line.
        int wired = SwitchNetwork.wiredToCount(level, pos);
        if (wired > 0) lines.add(key("wired_to", wired).method_27692(class_124.field_1075));
        // DARK_MODE true selects the mode_dark key, and false selects mode_night.
        if (state.method_26204() instanceof LightSensor && state.method_28498(LightSensor.DARK_MODE))
            lines.add(class_2561.method_43471(state.method_11654(LightSensor.DARK_MODE)
                    ? "block.nightlights.light_sensor.mode_dark" : "block.nightlights.light_sensor.mode_night")
                    .method_27692(class_124.field_1063));
        return lines;
    }

    private static class_2561 onOff(boolean on) {
        return key(on ? "on" : "off").method_27692(on ? class_124.field_1060 : class_124.field_1061);
    }

    /**
     * The extra arguments become the translation's format arguments.
     */
    private static class_5250 key(String name, Object... args) {
        return class_2561.method_43469("info.nightlights." + name, args);
    }
}
