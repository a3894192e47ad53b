/*
 * Each client tick of the local player, places an invisible LightSource block at the player's feet
 * while a PortableLantern is held, unless the lambdynlights mod is loaded; in that case it only
 * removes any light block still tracked. The mod check runs on the first tick of a session and
 * again after logout, which clears the initialized flag. The static lastLightPos and
 * lastLightLevel track the single light block this class placed, so each tick can move, replace or
 * delete it. updateLanternLight and cleanupLightSource both delete through removeLightAt.
 */
package com.peldefen.nightlights;

import com.peldefen.nightlights.blocks.ModBlock;
import com.peldefen.nightlights.blocks.customs.LightSource;
import com.peldefen.nightlights.items.PortableLantern;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "nightlights", value = Dist.CLIENT)
public class NightLightsClient {

    private static BlockPos lastLightPos = null;
    private static int lastLightLevel = 0;
    private static boolean hasDynamicLights = false;
    private static boolean initialized = false;

    private static void init() {
        hasDynamicLights = ModList.get().isLoaded("lambdynlights");
        if (hasDynamicLights) {
            NightLights.LOGGER.info("[NightLights] LambDynamicLights detected — using dynamic lighting for lantern.");
        } else {
            NightLights.LOGGER.info("[NightLights] LambDynamicLights not found — using block light fallback for lantern.");
        }
        initialized = true;
    }

    @SubscribeEvent
    public static void onPlayerLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        lastLightPos = null;
        lastLightLevel = 0;
        initialized = false;
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // The world or player is null while no game is loaded, and ticks also fire for other
        // player entities, so work is limited to the local player in a loaded world.
        if (mc.level == null || mc.player == null) return;
        if (event.getEntity() != mc.player) return;

        // First tick after login: the mod is detected once and, if found, the player is told in
        // chat, since false sends it to chat rather than the action bar.
        if (!initialized) {
            init();
            if (hasDynamicLights) {
                mc.player.displayClientMessage(Component.literal(
                        "§a[Night Lights] §fLambDynamicLights detected ✔ — lantern emits dynamic light."),
                        false);
            }
        }

        // Solo emitir block light si NO hay dynamic lights
        if (!hasDynamicLights) {
            updateLanternLight(mc);
        } else {
            cleanupLightSource(mc.level);
        }
    }

    private static void updateLanternLight(Minecraft mc) {
        var player = mc.player;
        var world = mc.level;

        ItemStack mainHand = player.getItemInHand(InteractionHand.MAIN_HAND);
        ItemStack offHand  = player.getItemInHand(InteractionHand.OFF_HAND);

        int lightLevel = 0;
        // The main hand wins: a lantern there gives 15, otherwise one in the off hand gives 10, so
        // a lantern in each hand still yields 15.
        if (mainHand.getItem() instanceof PortableLantern) {
            lightLevel = 15;
        } else if (offHand.getItem() instanceof PortableLantern) {
            lightLevel = 10;
        }

        BlockPos playerPos = player.blockPosition();

        if (lightLevel > 0) {
            // Only rewrites on a change: standing still with a main-hand lantern does nothing,
            // while moving it to the off hand (15 to 10) replaces the block.
            if (!playerPos.equals(lastLightPos) || lightLevel != lastLightLevel) {
                removeLightAt(world, lastLightPos);

                BlockState current = world.getBlockState(playerPos);
                // Only air or an existing light block is replaced, so a spot holding water, a
                // plant or another block gets no light. The old light is already gone then, and
                // the tracked position is left as it was, so the next tick tries again.
                if (current.isAir() || current.getBlock() instanceof LightSource) {
                    world.setBlock(playerPos,
                            ModBlock.LIGHT_SOURCE.get().defaultBlockState()
                                    .setValue(LightSource.LEVEL, lightLevel),
                            3);
                    lastLightPos = playerPos;
                    lastLightLevel = lightLevel;
                }
            }
        } else {
            // With no lantern held, the tracked block, if any, is removed and forgotten.
            removeLightAt(world, lastLightPos);
            lastLightPos = null;
            lastLightLevel = 0;
        }
    }

    private static void cleanupLightSource(Level world) {
        if (lastLightPos != null) {
            removeLightAt(world, lastLightPos);
            lastLightPos = null;
            lastLightLevel = 0;
        }
    }

    private static void removeLightAt(Level world, BlockPos pos) {
        if (pos == null) return;
        // The type check keeps this from erasing whatever now occupies a tracked position that no
        // longer holds a light block.
        if (world.getBlockState(pos).getBlock() instanceof LightSource) {
            world.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        }
    }
}
