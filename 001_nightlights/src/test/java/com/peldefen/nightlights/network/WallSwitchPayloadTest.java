package com.peldefen.nightlights.network;

import com.peldefen.nightlights.blocks.custom.WallSwitch;
import com.peldefen.nightlights.blocks.entity.RedstoneMode;
import com.peldefen.nightlights.blocks.entity.SmartWallSwitchBlockEntity;
import com.peldefen.nightlights.blocks.entity.TimeOfDay;
import com.peldefen.nightlights.init.BlockInit;

import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WallSwitchPayloadTest {
    @Test
    void configEditTravelsThroughTheCodecAndIsAppliedWithinReach(@TempDir Path config) {
        FabricLoader.getInstance().setConfigDir(config);
        FabricLoader.getInstance().invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
        class_3218 level = new MinecraftServer().method_30002();
        class_2338 pos = new class_2338(3, 64, -5);
        level.method_8652(pos, BlockInit.SMART_WALL_SWITCH.method_9564(), 3);
        var be = (SmartWallSwitchBlockEntity) level.method_8321(pos);
        be.toggleLink(new class_2338(4, 64, -5));
        class_3222 player = new class_3222(level);
        player.method_5814(0, 64, 0);
        ClientPlayNetworking.connectedPlayer = player;

        // Out-of-range values are clamped on the server; the radius needs a two-byte varint.
        ClientPlayNetworking.send(new WallSwitchConfigPayload(pos, 12, 300, 2, 30, 1, 9, true));
        assertEquals(8, level.method_8320(pos).method_11654(WallSwitch.CHANNEL));
        assertEquals(32, be.radius());
        assertEquals(RedstoneMode.IGNORE, be.redstoneMode());
        assertEquals(30, be.sequenceDelay());
        assertEquals(TimeOfDay.SUNRISE, be.onAt());
        assertEquals(TimeOfDay.MIDNIGHT, be.offAt());
        assertTrue(be.linkedLights().isEmpty());

        // Beyond 64 blocks the edit is dropped.
        player.method_5814(0, 64, 100);
        ClientPlayNetworking.send(new WallSwitchConfigPayload(pos, 2, 5, 0, 0, 0, 0, false));
        assertEquals(8, level.method_8320(pos).method_11654(WallSwitch.CHANNEL));
        assertEquals(32, be.radius());
    }
}
