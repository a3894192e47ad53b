/*
 * Starts the NeoForge host once in client mode, with its config in a JUnit temporary folder, and
 * checks the client wiring that start sets up. One test compares the host's block colour handlers
 * with DyeableNightLightBlock.allDyeable() and samples a dyed and an emissive tint. The other test
 * holds a lantern in either hand and runs NeoForgeHost.clientTick() to watch the light_source
 * block appear, move, skip a taken spot and vanish. It then opens the wall switch screen and
 * renders the HUD with and without a cable. Both tests rely on the single start in @BeforeAll.
 */
package com.peldefen.nightlights.neoforge;

import com.peldefen.nightlights.NightLights;
import com.peldefen.nightlights.blocks.custom.DyeableNightLightBlock;
import com.peldefen.nightlights.blocks.custom.LightSource;
import com.peldefen.nightlights.client.BlockInfoOverlay;
import com.peldefen.nightlights.client.TintIndex;
import com.peldefen.nightlights.client.WallSwitchScreen;
import com.peldefen.nightlights.config.NightLightsConfig;
import com.peldefen.nightlights.network.ClientHooks;

import java.nio.file.Path;
import java.util.HashSet;

import net.minecraft.class_1268;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.NeoForgeHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The NeoForge start on a client run: colour handlers, the lantern's light block, the client hooks and the block info overlay. */
class NeoForgeClientTest {
    @TempDir
    static Path config;

    @BeforeAll
    static void start() throws Exception {
        // This start runs once for both tests, so anything the first test changes in the host is
        // still there for the second.
        NeoForgeHost.start(config, Dist.CLIENT);
    }

    /**
     * Looks a block up under the mod namespace through NightLights.id. The callers compare the
     * result with assertSame, so it must be the registered instance itself.
     */
    private static class_2248 block(String path) {
        return class_7923.field_41175.method_10223(NightLights.id(path));
    }

    @Test
    void tintHandlersColourEveryDyeableBlockAndItem() {
        // The key set must equal the dyeable blocks exactly, so a dyeable block with no handler,
        // or a handler on any other block, fails here.
        assertEquals(new HashSet<>(DyeableNightLightBlock.allDyeable()), NeoForgeHost.blockColors.keySet());
        class_2248 light = block("modern_light_0");
        var red = light.method_9564().method_11657(DyeableNightLightBlock.COLOR, class_1767.field_7964);
        // The handler gets null for its two middle arguments, so it has to colour from the state
        // alone. Red gives red's value on the DYED index, while the EMISSIVE index must return -1.
        assertEquals(class_1767.field_7964.method_7787(), NeoForgeHost.blockColors.get(light).method_1697(red, null, null, TintIndex.DYED));
        assertEquals(-1, NeoForgeHost.blockColors.get(light).method_1697(red, null, null, TintIndex.EMISSIVE));
        var item = light.method_8389();
        // A new stack of the block's item, with nothing set on it, must tint to the block's
        // default colour on the DYED index.
        assertEquals(DyeableNightLightBlock.defaultColorOf(light).method_7787(), NeoForgeHost.itemColors.get(item).method_1704(new class_1799(item), TintIndex.DYED));
    }

    @Test
    void lanternLightFollowsThePlayerAndTheOverlayShowsWithACable() {
        // The level and player are put into the class_310 instance's fields so that clientTick
        // finds them there.
        class_310 mc = class_310.method_1551();
        class_638 level = new class_638();
        class_746 player = new class_746(level);
        mc.field_1687 = level;
        mc.field_1724 = player;
        var lantern = class_7923.field_41178.method_10223(NightLights.id("lantern"));
        class_2338 at = new class_2338(0, 64, 0), next = new class_2338(3, 64, 0);

        // With the lantern in the first hand at x 0.5, z 0.5, one tick must place light_source at
        // (0,64,0) with level 15 and send the player no message.
        player.method_5814(0.5, 64, 0.5);
        player.method_6122(class_1268.field_5808, new class_1799(lantern));
        NeoForgeHost.clientTick();
        assertSame(block("light_source"), level.method_8320(at).method_26204());
        assertEquals(15, level.method_8320(at).method_11654(LightSource.LEVEL));
        assertTrue(player.messages.isEmpty());

        // After moving three blocks along x with the lantern switched to the other hand, the old
        // light must be gone and the new one at (3,64,0) must have level 10 instead of 15.
        player.method_5814(3.5, 64, 0.5);
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        player.method_6122(class_1268.field_5810, new class_1799(lantern));
        NeoForgeHost.clientTick();
        assertTrue(level.method_8320(at).method_26215());
        assertEquals(10, level.method_8320(next).method_11654(LightSource.LEVEL));
        // A taken spot gets no light; back on the spot before it, the light comes back.
        level.method_8652(at, class_2246.field_10340.method_9564(), 3);
        player.method_5814(0.5, 64, 0.5);
        NeoForgeHost.clientTick();
        assertTrue(level.method_8320(next).method_26215());
        player.method_5814(3.5, 64, 0.5);
        NeoForgeHost.clientTick();
        assertEquals(10, level.method_8320(next).method_11654(LightSource.LEVEL));

        // Turning lanternBlockFallback off must remove the light that is already placed on the
        // next tick, not just stop new ones.
        NightLightsConfig.get().lanternBlockFallback = false;
        NeoForgeHost.clientTick();
        assertTrue(level.method_8320(next).method_26215());
        NightLightsConfig.get().lanternBlockFallback = true;
        // A tick runs with the flag back on before the hand is emptied, so the removal checked
        // after the next tick comes from the empty hand and not from the flag.
        NeoForgeHost.clientTick();
        player.method_6122(class_1268.field_5810, class_1799.field_8037);
        NeoForgeHost.clientTick();
        assertTrue(level.method_8320(next).method_26215());

        // The overlay must not start suppressed in this run; the dynamic lights test expects the
        // opposite when those mod ids are loaded.
        assertFalse(BlockInfoOverlay.suppressed);
        level.method_8652(at, block("wall_switch").method_9564(), 3);
        // Calling the hook with the switch position must leave a WallSwitchScreen as the current
        // screen. method_1507(null) then clears it before the HUD is rendered.
        ClientHooks.openWallSwitchScreen.accept(at);
        assertInstanceOf(WallSwitchScreen.class, mc.field_1755);
        mc.method_1507(null);
        // With a hit aimed at the switch, the HUD draws no text while the hand holds nothing; a
        // cable in the main hand must make it draw some.
        mc.field_1765 = new class_3965(new class_243(0.5, 64.5, 0.5), class_2350.field_11043, at, false);
        assertTrue(NeoForgeHost.renderHud().texts.isEmpty());
        player.method_6122(class_1268.field_5808, new class_1799(class_7923.field_41178.method_10223(NightLights.id("cable"))));
        assertFalse(NeoForgeHost.renderHud().texts.isEmpty());
        // Resets (0,64,0) to field_10124's state at the end of the test.
        level.method_8652(at, class_2246.field_10124.method_9564(), 3);
    }
}
