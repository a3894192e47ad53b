/*
 * Client initializer that wires client-only hooks, tints and emissive models, the HUD overlay, a
 * join message, and a held-lantern light fallback. When LambDynamicLights is absent and
 * lanternBlockFallback is enabled, each client tick keeps at most one LightSource block at the
 * player's position, at the level of the lantern being held. lastLightPos and lastLightLevel track
 * that single block between ticks, so it can be removed when the player moves, switches hands,
 * puts the lantern away, or the fallback stops applying.
 */
package com.peldefen.nightlights;

import com.peldefen.nightlights.blocks.custom.DyeableNightLightBlock;
import com.peldefen.nightlights.blocks.custom.LightSource;
import com.peldefen.nightlights.client.BlockInfoOverlay;
import com.peldefen.nightlights.client.EmissiveModel;
import com.peldefen.nightlights.client.WallSwitchScreen;
import com.peldefen.nightlights.config.NightLightsConfig;
import com.peldefen.nightlights.init.BlockInit;
import com.peldefen.nightlights.items.custom.PortableLantern;
import com.peldefen.nightlights.network.ClientHooks;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1091;
import net.minecraft.class_1268;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class NightLightsClient implements ClientModInitializer {

    /**
     * Position of the LightSource block this client last placed, or null when none is tracked;
     * compared with the player's position every tick.
     */
    private class_2338 lastLightPos = null;
    /**
     * Level written at lastLightPos; a change, such as moving the lantern from main to off hand,
     * forces re-placement even if the player has not moved.
     */
    private int lastLightLevel = 0;
    /**
     * Set once during initialization and read by the join and tick handlers.
     */
    private boolean hasDynamicLights = false;

    @Override
    public void onInitializeClient() {
        // Fills the ClientHooks slots, so callers can open a WallSwitchScreen at a position or
        // send a payload through ClientPlayNetworking.
        ClientHooks.openWallSwitchScreen = pos -> class_310.method_1551().method_1507(new WallSwitchScreen(pos));
        ClientHooks.sendToServer = net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking::send;
        registerDyeTints();
        registerEmissiveModels();
        // The HUD callback below is registered either way; only the suppressed flag reflects
        // whether Jade or The One Probe is loaded.
        BlockInfoOverlay.suppressed = FabricLoader.getInstance().isModLoaded("jade")
                || FabricLoader.getInstance().isModLoaded("theoneprobe");
        HudRenderCallback.EVENT.register((gfx, tickDelta) -> BlockInfoOverlay.render(gfx));

        hasDynamicLights = FabricLoader.getInstance().isModLoaded("lambdynlights");
        if (hasDynamicLights) {
            NightLights.LOGGER.info("[NightLights] LambDynamicLights detected — using dynamic lighting for lantern.");
        } else {
            NightLights.LOGGER.info("[NightLights] LambDynamicLights not found — using block light fallback for lantern.");
        }

        net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            if (hasDynamicLights && NightLightsConfig.get().showJoinMessage) {
                // The message is deferred to the client's executor, and the player is re-checked
                // there because it may still be null when the task runs.
                client.execute(() -> {
                    if (client.field_1724 != null) {
                        client.field_1724.method_7353(
                                class_2561.method_43471("message.nightlights.dynamic_lights_found"), false);
                    }
                });
            }
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Skipping here leaves any tracked light untouched until the world and player are both
            // present again.
            if (client.field_1687 == null || client.field_1724 == null) return;

            if (!hasDynamicLights && NightLightsConfig.get().lanternBlockFallback) {
                updateLanternLight(client);
            } else {
                // Also clears a block left over from the fallback, for example after
                // lanternBlockFallback is turned off during play.
                cleanupLightSource(client.field_1687);
            }
        });
    }

    private static void registerDyeTints() {
        for (class_2248 block : DyeableNightLightBlock.allDyeable()) {
            // The default color is looked up once per block and captured for the item tint lambda.
            class_1767 fallback = DyeableNightLightBlock.defaultColorOf(block);
            net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry.BLOCK.register(
                    (state, level, pos, tintIndex) -> DyeableNightLightBlock.tintOf(state, tintIndex),
                    block);
            net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry.ITEM.register(
                    (stack, tintIndex) -> DyeableNightLightBlock.tintOfStack(stack, fallback, tintIndex),
                    block);
        }
    }

    private static void registerEmissiveModels() {
        net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin.register(pluginContext ->
                pluginContext.modifyModelAfterBake().register((model, context) -> {
                    // Null models stay null; the namespace comes from the resource id, or from the
                    // top-level id when that is null, and only "nightlights" models are wrapped in
                    // EmissiveModel.
                    if (model == null) return null;
                    class_2960 resourceId = context.resourceId();
                    class_1091 topLevelId = context.topLevelId();
                    String namespace = resourceId != null
                            ? resourceId.method_12836()
                            : (topLevelId != null ? topLevelId.comp_2875().method_12836() : null);
                    return "nightlights".equals(namespace) ? new EmissiveModel(model) : model;
                })
        );
    }

    private void updateLanternLight(class_310 client) {
        class_746 player = client.field_1724;
        class_1937 level = client.field_1687;

        class_1799 main = player.method_5998(class_1268.field_5808);
        class_1799 off  = player.method_5998(class_1268.field_5810);

        int targetLight = 0;
        // The main hand wins: holding lanterns in both hands gives LEVEL_MAIN.
        if (main.method_7909() instanceof PortableLantern) { targetLight = PortableLantern.LEVEL_MAIN; }
        else if (off.method_7909() instanceof PortableLantern) { targetLight = PortableLantern.LEVEL_OFF; }

        class_2338 playerPos = player.method_24515();

        if (targetLight > 0) {
            // On the first tick lastLightPos is null, so equals is false and a light is placed;
            // afterwards, a player standing still with the same lantern causes no world change.
            if (!playerPos.equals(lastLightPos) || targetLight != lastLightLevel) {
                // The old block is removed first, so only one tracked light exists even if the new
                // spot turns out to be blocked.
                cleanupLightSource(level);
                class_2680 current = level.method_8320(playerPos);
                // Only air or an existing LightSource is replaced. When the spot is blocked,
                // nothing is tracked, so the placement is retried on every tick.
                if (current.method_26215() || current.method_26204() instanceof LightSource) {
                    level.method_8652(playerPos, BlockInit.LIGHT_SOURCE.method_9564()
                            .method_11657(LightSource.LEVEL, targetLight), 3);
                    lastLightPos = playerPos;
                    lastLightLevel = targetLight;
                }
            }
        } else {
            // No lantern held: removeLightAt does nothing for a null position, so this also runs
            // harmlessly when nothing was placed.
            removeLightAt(level, lastLightPos);
            lastLightPos = null;
            lastLightLevel = 0;
        }
    }

    private void cleanupLightSource(class_1937 level) {
        // Unlike the no-lantern branch, this skips entirely when nothing is tracked.
        if (lastLightPos != null) {
            removeLightAt(level, lastLightPos);
            lastLightPos = null;
            lastLightLevel = 0;
        }
    }

    private void removeLightAt(class_1937 level, class_2338 pos) {
        if (pos == null) return;
        // The block is replaced only while it is still a LightSource, so any other block now at
        // that spot is left untouched.
        if (level.method_8320(pos).method_26204() instanceof LightSource) {
            level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        }
    }
}
