/*
 * Registers the client-to-server wall-switch config payload with its codec. It also registers a
 * global server receiver that passes each payload and its sending player to
 * WallSwitchConfigPayload.handle on the server's executor.
 */
package com.peldefen.nightlights;

import com.peldefen.nightlights.network.WallSwitchConfigPayload;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public final class NightLightsNetworkFabric {

    private NightLightsNetworkFabric() {}

    public static void register() {
        PayloadTypeRegistry.playC2S().register(WallSwitchConfigPayload.TYPE, WallSwitchConfigPayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(WallSwitchConfigPayload.TYPE,
                (payload, context) -> context.server().execute(
                        () -> WallSwitchConfigPayload.handle(context.player(), payload)));
    }
}
