/*
 * Registers one creative-menu tab under the "nightlights" namespace. Its icon is a stack of the
 * CONTROL item, its title comes from a translation key, and a callback fills it with the mod's
 * items and blocks in a fixed order. The tab is only a deferred entry until register attaches the
 * register to the mod event bus. The icon and content callbacks call get() on ModItem and ModBlock
 * holders, so those must be registered by the time the tab is shown or populated.
 */
package com.peldefen.nightlights.items;

import com.peldefen.nightlights.blocks.LightCatalog;
import com.peldefen.nightlights.blocks.ModBlock;

import java.util.function.Supplier;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2561;
import net.minecraft.class_7924;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModeTab {

    public static final DeferredRegister<class_1761> CREATIVE_MODE_TABS = DeferredRegister
            .create(class_7924.field_44688, "nightlights");

    /**
     * The icon is given as a supplier, so CONTROL.get() runs only when the icon is needed and not
     * at class load, before the item exists.
     */
    public static final Supplier<class_1761> NIGHT_LIGHTS_ITEMS_TAB = CREATIVE_MODE_TABS.register("titlegroup", () -> class_1761.builder()
        .method_47320(() -> new class_1799(ModItem.CONTROL.get()))
        .method_47321(class_2561.method_43471("itemGroup.nightlights.titleGroup"))
                .method_47317((parameters, output) -> {

                    // The order of these calls is the order the entries appear in the tab.
                    output.method_45421(ModItem.CONTROL.get());
                    output.method_45421(ModItem.CABLE.get());
                    output.method_45421(ModBlock.WALL_SWITCH.get());
                    output.method_45421(ModBlock.LIGHT_SENSOR.get());
                    output.method_45421(ModBlock.DIMMABLE_LIGHT.get());
                    output.method_45421(ModBlock.EMERGENCY_LIGHT.get());

                    // Every LightCatalog constant is listed between the emergency light and the
                    // smart wall switch, so a new constant lands there without touching this list.
                    for (var light : LightCatalog.values()) {
                        output.method_45421(light.block());
                    }

                    output.method_45421(ModBlock.SMART_WALL_SWITCH.get());
                    output.method_45421(ModBlock.MODERN_LIGHT_10.get());
                    output.method_45421(ModBlock.WOODEN_LAMP_BLUE.get());
                    output.method_45421(ModBlock.WOODEN_LAMP_GREEN.get());
                    output.method_45421(ModBlock.WOODEN_LAMP_RED.get());

                }).method_47324());

    /**
     * Must be called with the mod event bus during construction, or NIGHT_LIGHTS_ITEMS_TAB never
     * resolves.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
