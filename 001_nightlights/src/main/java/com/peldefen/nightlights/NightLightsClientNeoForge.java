package com.peldefen.nightlights;

import com.peldefen.nightlights.blocks.ModBlock;
import com.peldefen.nightlights.blocks.custom.LightSource;
import com.peldefen.nightlights.client.BlockInfoOverlay;
import com.peldefen.nightlights.client.WallSwitchScreen;
import com.peldefen.nightlights.config.NightLightsConfig;
import com.peldefen.nightlights.items.custom.PortableLantern;
import com.peldefen.nightlights.network.ClientHooks;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Client-only subscriber on the game event bus. Its static fields track the one light block this
 * client has placed.
 */
@EventBusSubscriber(modid = "nightlights", value = Dist.CLIENT)
public class NightLightsClientNeoForge {

    private static BlockPos lastLightPos = null;
    private static int lastLightLevel = 0;
    private static boolean hasDynamicLights = false;
    private static boolean initialized = false;

    /**
     * Runs lazily from the first player tick and again after each logout. It installs the client
     * callbacks in ClientHooks and checks which optional mods are loaded.
     */
    private static void init() {
        ClientHooks.openWallSwitchScreen = pos -> Minecraft.getInstance()
                .setScreen(new WallSwitchScreen(pos));
        ClientHooks.sendToServer = payload -> PacketDistributor.sendToServer(payload);
        // The built-in overlay is hidden when Jade or The One Probe is loaded.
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
        lastLightPos = null;
        lastLightLevel = 0;
        // Clearing the flag makes init() run again next session. The stored position is only
        // dropped here, not removed from the level.
        initialized = false;
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        BlockInfoOverlay.render(event.getGuiGraphics());
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;
        if (event.getEntity() != mc.player) return; // client-side hook: only drive the local player's light emulation

        if (!initialized) {
            init();
        }

        // Block fallback runs only without LambDynamicLights and with the config flag on.
        // Otherwise a block left from earlier is removed, for example after the flag is turned off
        // mid-session.
        if (!hasDynamicLights && NightLightsConfig.get().lanternBlockFallback) {
            updateLanternLight(mc);
        } else {
            cleanupLightSource(mc.level);
        }
    }

    private static void updateLanternLight(Minecraft mc) {
        var player = mc.player;
        var level = mc.level;

        ItemStack mainHand = player.getItemInHand(InteractionHand.MAIN_HAND);
        ItemStack offHand = player.getItemInHand(InteractionHand.OFF_HAND);

        // The main hand wins: 15 in the main hand, 10 in the off hand only, 0 with no lantern.
        int lightLevel = 0;
        if (mainHand.getItem() instanceof PortableLantern) {
            lightLevel = 15;
        } else if (offHand.getItem() instanceof PortableLantern) {
            lightLevel = 10;
        }

        BlockPos playerPos = player.blockPosition();

        if (lightLevel > 0) {
            // The level is only written when the block position or brightness changes, not on
            // every tick.
            if (!playerPos.equals(lastLightPos) || lightLevel != lastLightLevel) {
                // The old block is cleared before the new one is placed, so at most one light
                // block exists.
                removeLightAt(level, lastLightPos);

                BlockState current = level.getBlockState(playerPos);
                // Only air or an existing light block is replaced, so real blocks are never
                // overwritten. When the spot is taken, the old position stays stored and the next
                // tick tries again.
                if (current.isAir() || current.getBlock() instanceof LightSource) {
                    level.setBlock(playerPos, ModBlock.LIGHT_SOURCE.get().defaultBlockState()
                            .setValue(LightSource.LEVEL, lightLevel), Block.UPDATE_ALL);
                    lastLightPos = playerPos;
                    lastLightLevel = lightLevel;
                }
            }
        } else {
            // Without a lantern, the placed block is removed and the tracking is reset.
            removeLightAt(level, lastLightPos);
            lastLightPos = null;
            lastLightLevel = 0;
        }
    }

    /**
     * Does nothing when no block is tracked.
     */
    private static void cleanupLightSource(Level level) {
        if (lastLightPos != null) {
            removeLightAt(level, lastLightPos);
            lastLightPos = null;
            lastLightLevel = 0;
        }
    }

    /**
     * Null is a no-op. Only a LightSource is cleared, so a block placed over the old spot since
     * then stays.
     */
    private static void removeLightAt(Level level, BlockPos pos) {
        if (pos == null) return;
        BlockState state = level.getBlockState(pos);
        if (state.getBlock() instanceof LightSource) {
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        }
    }
}
