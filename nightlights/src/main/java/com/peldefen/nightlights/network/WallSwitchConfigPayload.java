/*
 * Carries a wall switch's edited settings from client to server and applies them there. CODEC
 * writes the position, six integers and the clear-links flag in declaration order, and its reader
 * rebuilds the record in that same order, so the two sides must change together. handle drops an
 * edit whose position fails the level check, lies beyond the distance limit or no longer holds a
 * WallSwitch. Otherwise it writes the channel into the block state and the other settings into the
 * block entity, and smart switches also take the delay and schedule.
 */
package com.peldefen.nightlights.network;

import com.peldefen.nightlights.NightLights;
import com.peldefen.nightlights.blocks.custom.WallSwitch;
import com.peldefen.nightlights.blocks.entity.RedstoneMode;
import com.peldefen.nightlights.blocks.entity.SmartWallSwitchBlockEntity;
import com.peldefen.nightlights.blocks.entity.TimeOfDay;
import com.peldefen.nightlights.blocks.entity.WallSwitchBlockEntity;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record WallSwitchConfigPayload(class_2338 pos, int channel, int radius, int redstoneMode,
                                      int sequenceDelay, int onAt, int offAt, boolean clearLinks) implements class_8710 {

    public static final class_8710.class_9154<WallSwitchConfigPayload> TYPE =
            new class_8710.class_9154<>(NightLights.id("wall_switch_config"));

    /**
     * The write order here must match the constructor argument order in the reader below; swapping
     * two int writes would silently exchange those values.
     */
    public static final class_9139<class_2540, WallSwitchConfigPayload> CODEC = class_9139.method_56437(
            (buf, p) -> {
                buf.method_10807(p.pos());
                buf.method_10804(p.channel());
                buf.method_10804(p.radius());
                buf.method_10804(p.redstoneMode());
                buf.method_10804(p.sequenceDelay());
                buf.method_10804(p.onAt());
                buf.method_10804(p.offAt());
                buf.method_52964(p.clearLinks());
            },
            buf -> new WallSwitchConfigPayload(buf.method_10811(), buf.method_10816(), buf.method_10816(),
                    buf.method_10816(), buf.method_10816(), buf.method_10816(), buf.method_10816(), buf.readBoolean()));

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    /** Server-side application of a client's config edit. */
    public static void handle(class_3222 player, WallSwitchConfigPayload payload) {
        class_3218 level = player.method_51469();
        class_2338 pos = payload.pos();
        if (!level.method_8477(pos)) return;
        // Reach check (generous) so out-of-range edits can't happen.
        if (player.method_24515().method_10262(pos) > 64 * 64) return;

        class_2680 state = level.method_8320(pos);
        if (!(state.method_26204() instanceof WallSwitch)) return;

        if (level.method_8321(pos) instanceof WallSwitchBlockEntity be) {
            // Channel lives in the blockstate; the others in the block entity.
            int ch = Math.clamp(payload.channel(), 0, 8);
            // The channel is clamped before use, so 12 becomes 8 and -3 becomes 0; the state is
            // rewritten only when it differs, which avoids a needless block update.
            if (state.method_11654(WallSwitch.CHANNEL) != ch) {
                level.method_8652(pos, state.method_11657(WallSwitch.CHANNEL, ch), 3);
            }
            be.setRadius(payload.radius());
            RedstoneMode[] modes = RedstoneMode.values();
            // An out-of-range index takes the nearest end of the enum, so 99 gives the last mode
            // and -1 gives the first.
            be.setRedstoneMode(modes[Math.clamp(payload.redstoneMode(), 0, modes.length - 1)]);

            if (be instanceof SmartWallSwitchBlockEntity smart) {
                smart.setSequenceDelay(payload.sequenceDelay());
                smart.setSchedule(TimeOfDay.byOrdinal(payload.onAt()), TimeOfDay.byOrdinal(payload.offAt()));
            }
            if (payload.clearLinks()) be.clearLinks();
        }
    }
}
