/*
 * Registers client tint handlers on the mod bus for every block listed by
 * DyeableNightLightBlock.allDyeable(). Placed blocks take their colour from their state and tint
 * index, and items take it from their stack, with the block's default colour as the fallback.
 */
package com.peldefen.nightlights;

import com.peldefen.nightlights.blocks.custom.DyeableNightLightBlock;

import net.minecraft.class_2248;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

/** Block + item tint handlers for {@link DyeableNightLightBlock} (NeoForge). */
@EventBusSubscriber(modid = "nightlights", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class NightLightsColorsNeoForge {

    private NightLightsColorsNeoForge() {
    }

    @SubscribeEvent
    public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {
        for (class_2248 block : DyeableNightLightBlock.allDyeable()) {
            event.register((state, view, pos, tintIndex) -> DyeableNightLightBlock.tintOf(state, tintIndex), block);
        }
    }

    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        for (class_2248 block : DyeableNightLightBlock.allDyeable()) {
            // The default colour is looked up once per block here and captured by the lambda, then
            // passed to tintOfStack for each stack drawn.
            var fallback = DyeableNightLightBlock.defaultColorOf(block);
            event.register((stack, tintIndex) -> DyeableNightLightBlock.tintOfStack(stack, fallback, tintIndex), block);
        }
    }
}
