/*
 * A dyeable wall switch whose block entity holds a timed sequence and a daily schedule. On the
 * server a ticker checks the entity each tick. It advances any pending sequence, sending each step
 * through apply on ANY_CHANNEL. Once every 20 game ticks, it asks the schedule for an action due
 * at the level's time of day. A due action goes to fire, which sets ACTIVATED, plays the switch
 * sound, and passes the value on through propagate and mirrorToGroup.
 */
package com.peldefen.nightlights.blocks.custom;

import com.peldefen.nightlights.blocks.entity.SmartWallSwitchBlockEntity;
import com.peldefen.nightlights.sound.ModSounds;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

/**
 * A wall switch that can also run a timed sequence and a daily schedule, held by its
 * block entity. It can be dyed.
 */
public class SmartWallSwitch extends WallSwitch {
    public static final MapCodec<SmartWallSwitch> CODEC = method_54094(SmartWallSwitch::new);

    /** Colour a newly placed switch starts with. */
    public static final class_1767 DEFAULT_COLOR = class_1767.field_7951;

    public SmartWallSwitch(class_4970.class_2251 settings) {
        super(settings);
        // Builds on the default state the parent has already set and adds COLOR, which is only
        // valid because method_9515 below appends it to the parent's properties.
        this.method_9590(this.method_9564().method_11657(DyeableNightLightBlock.COLOR, DEFAULT_COLOR));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(DyeableNightLightBlock.COLOR);
    }

    @Override
    public class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return DyeableNightLightBlock.tryDye(stack, state, level, pos, player);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2680 placed = super.method_9605(ctx);
        // A null from the parent means placement is refused, so it is passed on unchanged.
        if (placed == null) return null;

        return placed.method_11657(DyeableNightLightBlock.COLOR, DEFAULT_COLOR);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SmartWallSwitchBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // No ticker on the client, so sequences and schedules run only on the server.
        if (level.method_8608()) return null;

        return (lvl, pos, st, be) -> {
            // The ticker is returned for any entity type; these checks skip entities and levels of
            // other kinds.
            if (!(be instanceof SmartWallSwitchBlockEntity smart)) return;
            if (!(lvl instanceof class_3218 server)) return;

            if (smart.hasPendingSequence()) {
                smart.tickSequence((target, on) ->
                        // each sequence step goes through the normal toggle path
                        apply(server, target, on, ANY_CHANNEL)
                );
            }

            // Game time is checked modulo 20, so the schedule is read once every 20 ticks, e.g. at
            // times 40 and 60 but not 41 to 59.
            if (smart.hasSchedule() && (server.method_8510() % 20L == 0)) {
                Boolean action = smart.dueAction(server.method_8532());
                if (action != null) {
                    fire(server, pos, st, action);
                }
            }
        };

    }

    /**
     * Scheduler driven firing.
     *
     * @param level Level.
     * @param pos   Position of the block.
     * @param state state of the wall switch.
     * @param on    Switch value.
     */
    private void fire(class_3218 level, class_2338 pos, class_2680 state, boolean on) {
        // Returns early when the switch already has the value, so a repeated due action plays no
        // sound and sends nothing on.
        if (state.method_11654(ACTIVATED) == on) return;

        level.method_8652(pos, state.method_11657(ACTIVATED, on), 3);
        level.method_8396(null, pos, on ? ModSounds.switchOn : ModSounds.switchOff, class_3419.field_15245, 0.7f, 1.0f);
        propagate(level, pos, on);
        mirrorToGroup(level, pos, state.method_11654(CHANNEL), on);
    }

    @Override public MapCodec<? extends class_2248> method_53969() { return CODEC; }
}
