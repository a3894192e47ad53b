package com.peldefen.nightlights.items;

import com.peldefen.nightlights.blocks.LightCatalog;
import com.peldefen.nightlights.blocks.ModBlock;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModeTab {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister
            .create(Registries.CREATIVE_MODE_TAB, "nightlights");

    /**
     * Icon and contents are lambdas, so the items are only looked up when the tab is built, after
     * items and blocks have been registered.
     */
    public static final Supplier<CreativeModeTab> NIGHT_LIGHTS_ITEMS_TAB = CREATIVE_MODE_TABS.register("titlegroup", () -> CreativeModeTab.builder()
        .icon(() -> new ItemStack(ModItem.CONTROL.get()))
        .title(Component.translatable("itemGroup.nightlights.titleGroup"))
                .displayItems((parameters, output) -> {

                    // Entries appear in the tab in accept order. Adding the same item twice
                    // throws, so nothing listed here may also come from LightCatalog.
                    output.accept(ModItem.CONTROL.get());
                    output.accept(ModItem.CABLE.get());
                    output.accept(ModBlock.WALL_SWITCH.get());
                    output.accept(ModBlock.LIGHT_SENSOR.get());
                    output.accept(ModBlock.DIMMABLE_LIGHT.get());
                    output.accept(ModBlock.EMERGENCY_LIGHT.get());

                    for (var light : LightCatalog.values()) {
                        output.accept(light.block());
                    }

                    output.accept(ModBlock.SMART_WALL_SWITCH.get());
                    output.accept(ModBlock.MODERN_LIGHT_10.get());
                    output.accept(ModBlock.WOODEN_LAMP_BLUE.get());
                    output.accept(ModBlock.WOODEN_LAMP_GREEN.get());
                    output.accept(ModBlock.WOODEN_LAMP_RED.get());

                }).build());

    /**
     * Must be given the mod event bus before registries are built, or the tab is never registered.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
