/*
 * Starts a fresh client host with the lambdynlights and jade mod ids and checks what changes.
 * Holding a lantern places no light block, the block info overlay is marked suppressed, and the
 * player gets the dynamic_lights_found chat message. After NeoForgeHost.logOut() the message is
 * sent again, so it comes once per session.
 */
package com.peldefen.nightlights.neoforge;

import com.peldefen.nightlights.NightLights;
import com.peldefen.nightlights.client.BlockInfoOverlay;
import com.peldefen.nightlights.config.NightLightsConfig;

import java.nio.file.Path;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.NeoForgeHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** A NeoForge client run with LambDynamicLights and Jade loaded: no light block, a join message once per session. */
class NeoForgeDynamicLightsTest {
    @Test
    void noLightBlockAndOneJoinMessagePerSession(@TempDir Path config) throws Exception {
        NeoForgeHost.start(config, Dist.CLIENT, "lambdynlights", "jade");
        // Turned on explicitly, so the message checks don't depend on the config's default.
        NightLightsConfig.get().showJoinMessage = true;
        class_310 mc = class_310.method_1551();
        mc.field_1687 = new class_638();
        class_746 player = new class_746(mc.field_1687);
        mc.field_1724 = player;
        player.method_5814(0.5, 64, 0.5);
        player.method_6122(class_1268.field_5808, new class_1799(class_7923.field_41178.method_10223(NightLights.id("lantern"))));

        // Two ticks in the same session must still yield exactly one message and no light block at
        // the player's spot.
        NeoForgeHost.clientTick();
        NeoForgeHost.clientTick();
        assertTrue(mc.field_1687.method_8320(new class_2338(0, 64, 0)).method_26215());
        assertTrue(BlockInfoOverlay.suppressed);
        assertEquals(1, player.messages.size());
        // The key is read through the class_2588 content, so renaming the translation key fails
        // here.
        assertEquals("message.nightlights.dynamic_lights_found", ((class_2588) player.messages.get(0).text().method_10851()).method_11022());
        assertFalse(player.messages.get(0).actionBar());

        // The tick after logOut belongs to a new session, which sends the message a second time,
        // making two in all.
        NeoForgeHost.logOut();
        NeoForgeHost.clientTick();
        assertEquals(2, player.messages.size());
    }
}
