/*
 * Registers the wall switch configuration payload as client-to-server traffic during payload
 * registration on the mod bus. Incoming payloads reach handleWallSwitchConfig, which passes them
 * to WallSwitchConfigPayload.handle only when the sender is a server-side player.
 */
package com.peldefen.nightlights;

import com.peldefen.nightlights.network.WallSwitchConfigPayload;

import net.minecraft.class_3222;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Registers the server-bound wall switch configuration payload.
 */
@EventBusSubscriber(modid = "nightlights", bus = EventBusSubscriber.Bus.MOD)
public final class NightLightsNetworkNeoForge {

    private NightLightsNetworkNeoForge() {
    }

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // Both sides must register the same version string, here "1", for the payloads to be
        // accepted.
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(WallSwitchConfigPayload.TYPE, WallSwitchConfigPayload.CODEC,
                NightLightsNetworkNeoForge::handleWallSwitchConfig);
    }

    private static void handleWallSwitchConfig(WallSwitchConfigPayload payload, IPayloadContext context) {
        var player = context.player();
        // Any other kind of player from the context is ignored, so the handle method always
        // receives a server player.
        if (player instanceof class_3222 sp) {
            WallSwitchConfigPayload.handle(sp, payload);
        }
    }
}
