package com.peldefen.nightlights.network;

import java.util.function.Consumer;

import net.minecraft.class_2338;
import net.minecraft.class_8710;

/** Client-side actions reachable from common code; no-ops until replaced. */
public final class ClientHooks {
    private ClientHooks() {}

    public static Consumer<class_2338> openWallSwitchScreen = pos -> {};
    public static Consumer<class_8710> sendToServer = payload -> {};
}
