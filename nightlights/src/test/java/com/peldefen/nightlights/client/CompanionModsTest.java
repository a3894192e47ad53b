/*
 * Runs the mod with LambDynamicLights and Jade reported as loaded and checks that both take over
 * from the mod's own fallbacks. After the main, client and Jade entrypoints have run, joining
 * posts a single chat notice, and a held lantern places no light block. The Jade tooltip for each
 * mod block equals BlockInfo.lines, and stone gets none. The built-in overlay draws nothing even
 * with a cable held. setLoadedMods must come before the entrypoints, because initialisation reads
 * which mods are present.
 */
package com.peldefen.nightlights.client;

import com.peldefen.nightlights.blocks.BlockInfo;
import com.peldefen.nightlights.blocks.LightCatalog;
import com.peldefen.nightlights.config.NightLightsConfig;
import com.peldefen.nightlights.init.BlockInit;
import com.peldefen.nightlights.init.ItemInit;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import snownee.jade.api.IWailaPlugin;
import snownee.jade.impl.WailaClientRegistration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The held lantern's light and the block info overlay in a run with LambDynamicLights and Jade loaded. */
class CompanionModsTest {
    @Test
    void dynamicLightsAndJadeTakeOver(@TempDir Path config) {
        FabricLoader.getInstance().setConfigDir(config);
        FabricLoader.getInstance().setLoadedMods("lambdynlights", "jade");
        FabricLoader.getInstance().invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
        FabricLoader.getInstance().invokeEntrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        WailaClientRegistration jade = new WailaClientRegistration();
        // The Jade entrypoint registers its client providers into this registration, which tooltip
        // reads later.
        FabricLoader.getInstance().invokeEntrypoints("jade", IWailaPlugin.class, p -> p.registerClient(jade));
        // The notice is on for this test, so the message check below depends on it.
        NightLightsConfig.get().showJoinMessage = true;

        class_310 mc = class_310.method_1551();
        class_638 level = new class_638();
        mc.field_1687 = level;
        mc.join(); // the queued message finds no player yet
        mc.tick();
        class_746 player = new class_746(level);
        mc.field_1724 = player;
        // Two joins and two ticks leave exactly one message, so the notice queued without a player
        // is neither lost nor sent twice.
        mc.join();
        mc.tick();
        assertEquals(1, player.messages.size());
        assertEquals("message.nightlights.dynamic_lights_found",
                ((class_2588) player.messages.get(0).text().method_10851()).method_11022());

        // Dynamic lights light the lantern: no block is placed.
        player.method_6122(class_1268.field_5808, new class_1799(ItemInit.LANTERN));
        mc.tick();
        // The player's block stays field_10124, the same state LanternLightTest reads once a light
        // has been removed.
        assertSame(class_2246.field_10124, level.method_8320(player.method_24515()).method_26204());

        // Jade shows the lines; the built-in overlay stays hidden.
        class_2338 wallSwitch = new class_2338(0, 65, 3), light = new class_2338(1, 65, 3), stone = new class_2338(2, 65, 3);
        level.method_8652(wallSwitch, BlockInit.WALL_SWITCH.method_9564(), 2);
        level.method_8652(light, LightCatalog.MODERN_LIGHT_0.block().method_9564(), 2);
        level.method_8652(stone, class_2246.field_10340.method_9564(), 2);
        // Jade gets the same lines as BlockInfo, in the same order, for both the switch and the
        // light.
        for (class_2338 pos : List.of(wallSwitch, light)) {
            List<?> lines = jade.tooltip(level, pos);
            assertFalse(lines.isEmpty());
            assertEquals(BlockInfo.lines(level, pos, level.method_8320(pos)), lines);
        }
        assertTrue(jade.tooltip(level, stone).isEmpty());
        // With the cable held and the switch aimed at, the built-in overlay would normally draw,
        // but it stays empty while Jade is loaded.
        player.method_6122(class_1268.field_5808, new class_1799(ItemInit.CABLE));
        mc.field_1765 = new class_3965(class_243.method_24953(wallSwitch), class_2350.field_11043, wallSwitch, false);
        assertTrue(mc.render().texts.isEmpty());
    }
}
