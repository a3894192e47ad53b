/*
 * Without LambDynamicLights, each client tick keeps a LIGHT_SOURCE block at the player's block
 * position while a lantern is held. A lantern in the main hand gives level 15 and one in the off
 * hand level 10. When the player moves, the light moves with them and the old spot is cleared. In
 * the cases shown, a spot with stone keeps its stone, and the light goes once no lantern is held
 * or lanternBlockFallback is false. mc.tick drives all of this, so the level and player must be
 * set first.
 */
package com.peldefen.nightlights.client;

import com.peldefen.nightlights.blocks.custom.LightSource;
import com.peldefen.nightlights.config.NightLightsConfig;
import com.peldefen.nightlights.init.BlockInit;
import com.peldefen.nightlights.init.ItemInit;

import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

/** In a run without LambDynamicLights, the lantern's light block follows the player in the client level. */
class LanternLightTest {
    @Test
    void lightBlockFollowsTheHeldLantern(@TempDir Path config) {
        FabricLoader.getInstance().setConfigDir(config);
        FabricLoader.getInstance().invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
        FabricLoader.getInstance().invokeEntrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        class_310 mc = class_310.method_1551();
        // A tick with no level set yet must pass without error.
        mc.tick(); // no level yet: nothing happens
        class_638 level = new class_638();
        class_746 player = new class_746(level);
        mc.field_1687 = level;
        mc.field_1724 = player;
        // The player at (0.5, 64, 0.5) stands in block a; moving 1 along x moves them into b, and
        // then into c.
        player.method_5814(0.5, 64, 0.5);
        class_2338 a = new class_2338(0, 64, 0), b = new class_2338(1, 64, 0), c = new class_2338(2, 64, 0);

        player.method_6122(class_1268.field_5808, new class_1799(ItemInit.LANTERN));
        mc.tick();
        assertEquals(15, level.method_8320(a).method_11654(LightSource.LEVEL));

        player.method_5814(1.5, 64, 0.5);
        mc.tick();
        // Moving to b clears a, so only one light exists at a time.
        assertSame(class_2246.field_10124, level.method_8320(a).method_26204());
        assertEquals(15, level.method_8320(b).method_11654(LightSource.LEVEL));

        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        // With only the off-hand lantern the light at b drops from 15 to 10, without any move.
        player.method_6122(class_1268.field_5810, new class_1799(ItemInit.LANTERN));
        mc.tick();
        assertEquals(10, level.method_8320(b).method_11654(LightSource.LEVEL));

        // A real block at the new spot is never replaced; the old light still goes.
        level.method_8652(c, class_2246.field_10340.method_9564(), 3);
        player.method_5814(2.5, 64, 0.5);
        mc.tick();
        assertSame(class_2246.field_10340, level.method_8320(c).method_26204());
        assertSame(class_2246.field_10124, level.method_8320(b).method_26204());
        // Back on the spot the light was just taken from, it comes back.
        player.method_5814(1.5, 64, 0.5);
        mc.tick();
        assertEquals(10, level.method_8320(b).method_11654(LightSource.LEVEL));

        player.method_5814(0.5, 64, 0.5);
        mc.tick();
        assertSame(BlockInit.LIGHT_SOURCE, level.method_8320(a).method_26204());
        // Emptying the off hand leaves no lantern in either hand, so the light at a is removed.
        player.method_6122(class_1268.field_5810, class_1799.field_8037);
        mc.tick();
        assertSame(class_2246.field_10124, level.method_8320(a).method_26204());

        // Turning the fallback off removes a placed light and places no new one.
        player.method_6122(class_1268.field_5808, new class_1799(ItemInit.LANTERN));
        mc.tick();
        assertSame(BlockInit.LIGHT_SOURCE, level.method_8320(a).method_26204());
        // Two ticks pass before the check, which covers only the state after both.
        NightLightsConfig.get().lanternBlockFallback = false;
        mc.tick();
        mc.tick();
        assertSame(class_2246.field_10124, level.method_8320(a).method_26204());
    }
}
