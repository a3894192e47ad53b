package com.peldefen.nightlights.blocks.entity;

import com.peldefen.nightlights.blocks.custom.WallSwitch;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_3218;

/**
 * Shared helpers for finding and iterating {@link WallSwitchBlockEntity}s within a
 * chunk radius.
 *
 * <p>Block-entity enumeration reads each loaded chunk's own block-entity map, so
 * chunks that aren't loaded are skipped.
 */
public final class SwitchNetwork {
    private SwitchNetwork() {}

    /** Default search radius in chunks: the server's view distance. */
    public static int defaultChunkRadius(class_3218 level) {
        // With a view distance of 10, callers scan a 21 x 21 square of 441 chunks.
        return level.method_8503().method_3760().method_14568();
    }

    /**
     * Iterates every loaded {@link WallSwitchBlockEntity} within the chunk square around
     * {@code center}. The action receives the block entity's world position and the
     * block entity itself.
     */
    public static void forEachSwitch(
            class_3218 level,
            class_2338 center,
            int chunkRadius,
            BiConsumer<class_2338, WallSwitchBlockEntity> action
    ) {
        class_1923 origin = new class_1923(center);
        for (int cx = origin.field_9181 - chunkRadius; cx <= origin.field_9181 + chunkRadius; cx++) {
            for (int cz = origin.field_9180 - chunkRadius; cz <= origin.field_9180 + chunkRadius; cz++) {
                // Null means the chunk is not loaded; it is skipped rather than loaded.
                class_2818 chunk = level.method_14178().method_21730(cx, cz);
                if (chunk == null) continue;
                // Snapshot: the callback may change the chunk's block entities.
                for (Map.Entry<class_2338, class_2586> entry : List.copyOf(chunk.method_12214().entrySet())) {
                    if (entry.getValue() instanceof WallSwitchBlockEntity be) {
                        action.accept(entry.getKey(), be);
                    }
                }
            }
        }
    }

    /**
     * Variant of {@link #forEachSwitch} that works from any level side (including
     * client); only visits chunks the level reports as loaded.
     */
    public static void forEachSwitchNearby(
            class_1937 level,
            class_2338 center,
            int chunkRadius,
            BiConsumer<class_2338, WallSwitchBlockEntity> action
    ) {
        class_1923 origin = new class_1923(center);
        for (int cx = origin.field_9181 - chunkRadius; cx <= origin.field_9181 + chunkRadius; cx++) {
            for (int cz = origin.field_9180 - chunkRadius; cz <= origin.field_9180 + chunkRadius; cz++) {
                // Only chunks the level reports as loaded are read.
                if (!level.method_8393(cx, cz)) continue;
                class_2818 chunk = level.method_8497(cx, cz);
                // Same snapshot as in forEachSwitch, for the same reason.
                for (Map.Entry<class_2338, class_2586> entry : List.copyOf(chunk.method_12214().entrySet())) {
                    if (entry.getValue() instanceof WallSwitchBlockEntity be) {
                        action.accept(entry.getKey(), be);
                    }
                }
            }
        }
    }

    /**
     * Counts the switches within 4 chunks of {@code light} that hold it on their
     * explicit link list.
     */
    public static int wiredToCount(class_1937 level, class_2338 light) {
        // A one-element array lets the lambda increment the count.
        int[] count = {0};
        // Fixed radius of 4 chunks, which covers a 9 x 9 chunk square around the light.
        forEachSwitchNearby(level, light, 4, (pos, be) -> {
            if (be.isLinked(light)) count[0]++;
        });
        return count[0];
    }

    /**
     * Maps every light held on a switch's link list to the channels of the switches
     * that link it. Switches without links claim nothing.
     */
    public static Map<class_2338, Set<Integer>> claimedLights(
            class_3218 level, class_2338 center, int chunkRadius) {
        Map<class_2338, Set<Integer>> claimed = new HashMap<>();
        forEachSwitch(level, center, chunkRadius, (pos, be) -> {
            // Unlinked switches claim nothing, so they never exclude lights from radius scans.
            if (!be.hasLinks()) return;
            class_2680 state = level.method_8320(pos);
            if (!state.method_28498(WallSwitch.CHANNEL)) return;
            int channel = state.method_11654(WallSwitch.CHANNEL);
            for (class_2338 light : be.linkedLights()) {
                // A light linked by switches on channels 2 and 5 maps to {2, 5}.
                claimed.computeIfAbsent(light, k -> new HashSet<>()).add(channel);
            }
        });
        return claimed;
    }

    /**
     * Iterates every block linked by any switch within the chunk square around
     * {@code center}. Deduplicated so each linked position fires once even if multiple
     * switches point at it.
     */
    public static void forEachLinkedLight(
            class_3218 level,
            class_2338 center,
            int chunkRadius,
            Consumer<class_2338> action
    ) {
        // Tracks positions already passed to action, so each fires only once.
        Set<class_2338> seen = new HashSet<>();
        forEachSwitch(level, center, chunkRadius, (pos, be) -> {
            for (class_2338 light : be.linkedLights()) {
                if (seen.add(light)) action.accept(light);
            }
        });
    }
}
