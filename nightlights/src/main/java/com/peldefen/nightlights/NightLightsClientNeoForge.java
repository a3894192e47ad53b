/*
 * On the client, each tick of the local player either keeps a light block at the player's position
 * while a PortableLantern is held, or removes the block it placed before. The first tick runs
 * init, which installs the ClientHooks callbacks, sets whether the block info overlay is hidden,
 * and checks whether LambDynamicLights is loaded. Logging out clears the tracked state so the next
 * session runs init again. The placed block's position and level live in static fields shared by
 * updateLanternLight, cleanupLightSource and removeLightAt. Every GUI frame also draws the
 * BlockInfoOverlay.
 */
package com.peldefen.nightlights;

import com.peldefen.nightlights.blocks.ModBlock;
import com.peldefen.nightlights.blocks.custom.LightSource;
import com.peldefen.nightlights.client.BlockInfoOverlay;
import com.peldefen.nightlights.client.WallSwitchScreen;
import com.peldefen.nightlights.config.NightLightsConfig;
import com.peldefen.nightlights.items.custom.PortableLantern;
import com.peldefen.nightlights.network.ClientHooks;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "nightlights", value = Dist.CLIENT)
public class NightLightsClientNeoForge {

    /**
     * Position of the LightSource block this class last placed, or null when none is tracked;
     * together with lastLightLevel it lets a tick skip re-placing when nothing changed.
     */
    private static class_2338 lastLightPos = null;
    private static int lastLightLevel = 0;
    /**
     * Set by init; when true the block fallback never runs and any tracked block is cleaned up
     * each tick.
     */
    private static boolean hasDynamicLights = false;
    /**
     * False until the first local player tick and reset on logout, so init and the join message
     * run once per session.
     */
    private static boolean initialized = false;

    /**
     * Runs on the first local tick rather than at load, so the ClientHooks callbacks are only set
     * after a player has ticked in a world.
     */
    private static void init() {
        ClientHooks.openWallSwitchScreen = pos -> class_310.method_1551()
                .method_1507(new WallSwitchScreen(pos));
        ClientHooks.sendToServer = payload -> PacketDistributor.sendToServer(payload);
        // The overlay is hidden whenever either the jade or theoneprobe mod is loaded.
        BlockInfoOverlay.suppressed =
                ModList.get().isLoaded("jade") || ModList.get().isLoaded("theoneprobe");
        hasDynamicLights = ModList.get().isLoaded("lambdynlights");
        if (hasDynamicLights) {
            NightLights.LOGGER.info("[NightLights] LambDynamicLights detected - using dynamic lighting for lantern.");
        } else {
            NightLights.LOGGER.info("[NightLights] LambDynamicLights not found - using block light fallback for lantern.");
        }
        initialized = true;
    }

    @SubscribeEvent
    public static void onPlayerLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        // Resetting initialized makes the next world's first tick run init again and possibly show
        // the join message.
        lastLightPos = null;
        lastLightLevel = 0;
        initialized = false;
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        BlockInfoOverlay.render(event.getGuiGraphics());
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        class_310 mc = class_310.method_1551();
        // No world or no player, as on the title screen, means there is nothing to light.
        if (mc.field_1687 == null || mc.field_1724 == null) return;
        if (event.getEntity() != mc.field_1724) return; // client-side hook: only drive the local player's light emulation

        if (!initialized) {
            init();
            // The join message is sent only when dynamic lights were found and the config allows
            // it.
            if (hasDynamicLights && NightLightsConfig.get().showJoinMessage) {
                mc.field_1724.method_7353(class_2561.method_43471("message.nightlights.dynamic_lights_found"), false);
            }
        }

        // When the fallback is off or dynamic lights exist, cleanup removes any block left from
        // before, for example after the config was switched off while a lantern was held.
        if (!hasDynamicLights && NightLightsConfig.get().lanternBlockFallback) {
            updateLanternLight(mc);
        } else {
            cleanupLightSource(mc.field_1687);
        }
    }

    private static void updateLanternLight(class_310 mc) {
        var player = mc.field_1724;
        var level = mc.field_1687;

        class_1799 mainHand = player.method_5998(class_1268.field_5808);
        class_1799 offHand = player.method_5998(class_1268.field_5810);

        int lightLevel = 0;
        // The main hand wins: with lanterns in both hands the level is LEVEL_MAIN.
        if (mainHand.method_7909() instanceof PortableLantern) {
            lightLevel = PortableLantern.LEVEL_MAIN;
        } else if (offHand.method_7909() instanceof PortableLantern) {
            lightLevel = PortableLantern.LEVEL_OFF;
        }

        class_2338 playerPos = player.method_24515();

        if (lightLevel > 0) {
            // The block is moved only when the player changes block position or switches hands;
            // standing still with the same lantern does nothing each tick.
            if (!playerPos.equals(lastLightPos) || lightLevel != lastLightLevel) {
                // Removing the old block first keeps at most one tracked light block in the world.
                cleanupLightSource(level);

                class_2680 current = level.method_8320(playerPos);
                // Only air or an existing light block is replaced, so real blocks are never
                // overwritten. When the spot is taken, nothing stays stored and the next tick
                // tries again.
                if (current.method_26215() || current.method_26204() instanceof LightSource) {
                    // Flag 3 makes the change notify neighbours and reach clients.
                    level.method_8652(playerPos, ModBlock.LIGHT_SOURCE.get().method_9564()
                            .method_11657(LightSource.LEVEL, lightLevel), 3);
                    lastLightPos = playerPos;
                    lastLightLevel = lightLevel;
                }
            }
        } else {
            // removeLightAt ignores a null position, so this branch is harmless when nothing was
            // placed.
            removeLightAt(level, lastLightPos);
            lastLightPos = null;
            lastLightLevel = 0;
        }
    }

    private static void cleanupLightSource(class_1937 level) {
        if (lastLightPos != null) {
            removeLightAt(level, lastLightPos);
            lastLightPos = null;
            lastLightLevel = 0;
        }
    }

    /**
     * The block is turned to air only if it is still a LightSource, so anything placed there since
     * is left untouched.
     */
    private static void removeLightAt(class_1937 level, class_2338 pos) {
        if (pos == null) return;
        class_2680 state = level.method_8320(pos);
        if (state.method_26204() instanceof LightSource) {
            level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        }
    }
}
