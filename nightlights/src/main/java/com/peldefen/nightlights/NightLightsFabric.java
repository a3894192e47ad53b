/*
 * Common initializer that logs, loads NightLightsConfig from the loader's config directory,
 * registers the wall-switch network payload, and then runs item, block and item-group
 * initialization in that order.
 */
package com.peldefen.nightlights;

import com.peldefen.nightlights.config.NightLightsConfig;
import com.peldefen.nightlights.init.BlockInit;
import com.peldefen.nightlights.init.ItemGroupInit;
import com.peldefen.nightlights.init.ItemInit;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public class NightLightsFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        NightLights.LOGGER.info("Loading...");
        NightLightsConfig.load(FabricLoader.getInstance().getConfigDir());
        NightLightsNetworkFabric.register();
        ItemInit.load();
        BlockInit.load();
        ItemGroupInit.load();
    }
}
