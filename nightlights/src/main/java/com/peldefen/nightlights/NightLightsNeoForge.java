/*
 * Entry point of the mod: it logs startup, loads the config from the loader's config directory,
 * and attaches the item, block and creative tab registers to the mod event bus.
 */
package com.peldefen.nightlights;

import com.peldefen.nightlights.blocks.ModBlock;
import com.peldefen.nightlights.config.NightLightsConfig;
import com.peldefen.nightlights.items.ModCreativeModeTab;
import com.peldefen.nightlights.items.ModItem;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;

@Mod("nightlights")
public class NightLightsNeoForge {

    public NightLightsNeoForge(IEventBus modEventBus, ModContainer modContainer) {
        NightLights.LOGGER.info("Loading...");

        // The config is loaded before any registers are attached, so it is already read when
        // registration begins.
        NightLightsConfig.load(FMLPaths.CONFIGDIR.get());

        // Register deferred registries
        ModItem.register(modEventBus);
        ModBlock.register(modEventBus);
        ModCreativeModeTab.register(modEventBus);
    }
}
