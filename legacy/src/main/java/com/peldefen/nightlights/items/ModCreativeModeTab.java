/*
 * Declares one creative tab under the "nightlights" registry namespace and fills it with the mod's
 * control item, wall switch, modern lights and wooden lamps. The tab is held in a deferred
 * register, so it exists only after register hands that register to the event bus. The icon and
 * the item list are lambdas, so their get() calls run after the blocks and items have been
 * registered.
 */
package com.peldefen.nightlights.items;

import com.peldefen.nightlights.blocks.ModBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTab {
    /**
     * The register's namespace, combined with the "titlegroup" name, gives the tab's registry id.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "nightlights");

    /**
     * The tab title key lives under "peldefen", so the language file must define that exact key.
     */
    public static final RegistryObject<CreativeModeTab> NIGHTLIGHTS_ITEMS_TAB = CREATIVE_MODE_TABS.register("titlegroup", () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(ModItem.CONTROL.get()))
            .title(Component.translatable("creativetab.peldefen.titlegroup"))
            .displayItems((itemDisplayParameters, output) -> {

              // Items appear in the tab in the order they are accepted, so the order of these
              // calls sets the layout: the control, then the switch, then each light followed by
              // its dark variant where one exists.
              output.accept(ModItem.CONTROL.get());

              output.accept(ModBlock.WALL_SWITCH.get());

              output.accept(ModBlock.MODERN_LIGHT_0.get());

              output.accept(ModBlock.MODERN_LIGHT_0_DARK.get());

              output.accept(ModBlock.MODERN_LIGHT_1.get());

              output.accept(ModBlock.MODERN_LIGHT_1_DARK.get());

              output.accept(ModBlock.MODERN_LIGHT_2.get());

              output.accept(ModBlock.MODERN_LIGHT_2_DARK.get());

              output.accept(ModBlock.MODERN_LIGHT_3.get());

              output.accept(ModBlock.MODERN_LIGHT_3_DARK.get());

              output.accept(ModBlock.MODERN_LIGHT_4.get());

              output.accept(ModBlock.MODERN_LIGHT_4_DARK.get());

              output.accept(ModBlock.MODERN_LIGHT_5.get());

              output.accept(ModBlock.MODERN_LIGHT_5_DARK.get());

              output.accept(ModBlock.MODERN_LIGHT_6.get());

              output.accept(ModBlock.MODERN_LIGHT_6_DARK.get());

              output.accept(ModBlock.MODERN_LIGHT_7.get());

              output.accept(ModBlock.MODERN_LIGHT_8.get());

              output.accept(ModBlock.MODERN_LIGHT_8_DARK.get());

              output.accept(ModBlock.MODERN_LIGHT_9.get());

              output.accept(ModBlock.MODERN_LIGHT_9_DARK.get());

              output.accept(ModBlock.MODERN_LIGHT_10.get());

              // Lights 7 and 10 have no dark entry here; the three wooden lamp colours close the
              // list.
              output.accept(ModBlock.WOODEN_LAMP_BLUE.get());

              output.accept(ModBlock.WOODEN_LAMP_GREEN.get());

              output.accept(ModBlock.WOODEN_LAMP_RED.get());

            })
            .build());
    /**
     * Must receive the mod event bus during mod construction, before registry events fire, or the
     * tab is never registered.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
