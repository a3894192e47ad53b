/*
 * Declares the deferred registers for the mod's blocks and block entity types and pairs almost
 * every block with a block item in ModItem.ITEMS. The static block registers every LightCatalog
 * entry first, then the fixed fields register the switches, lamps, sensor and the item-less
 * LIGHT_SOURCE in textual order. The two switch entity types take their block through the deferred
 * handles, so they can only be built after those blocks exist. register attaches both registers to
 * the mod bus and, at common setup, copies the built entity types into static TYPE fields.
 */
package com.peldefen.nightlights.blocks;

import com.peldefen.nightlights.blocks.custom.DimmableLight;
import com.peldefen.nightlights.blocks.custom.EmergencyLight;
import com.peldefen.nightlights.blocks.custom.LightSensor;
import com.peldefen.nightlights.blocks.custom.LightSource;
import com.peldefen.nightlights.blocks.custom.ModernLight10;
import com.peldefen.nightlights.blocks.custom.SmartWallSwitch;
import com.peldefen.nightlights.blocks.custom.WallSwitch;
import com.peldefen.nightlights.blocks.custom.WoodenLamp;
import com.peldefen.nightlights.blocks.entity.SmartWallSwitchBlockEntity;
import com.peldefen.nightlights.blocks.entity.WallSwitchBlockEntity;
import com.peldefen.nightlights.items.Lore;
import com.peldefen.nightlights.items.LoreBlockItem;
import com.peldefen.nightlights.items.ModItem;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_4970;
import net.minecraft.class_7924;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlock {
    /**
     * Must be declared before the static block below, since Java runs static initialisers in
     * textual order and the loop registers into it.
     */
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("nightlights");

    static {
        // Register all data-driven block lights from catalog
        for (LightCatalog light : LightCatalog.values()) {
            // light::create is only called later by the registry; bind hands the deferred handle
            // back to the catalog entry.
            DeferredBlock<class_2248> registered = BLOCKS.register(light.id(), light::create);
            // registered.get() runs inside the item supplier, so the item is built only after its
            // block is registered.
            ModItem.ITEMS.register(light.id(), () -> new LoreBlockItem(
                    registered.get(), new class_1792.class_1793(), light.lore()));
            light.bind(registered);
        }
    }

    /** Wall Switch */
    public static final DeferredBlock<class_2248> WALL_SWITCH = registerWithLore(
            "wall_switch",
            () -> new WallSwitch(light()),
            () -> Lore.of("switch_toggle", "switch_menu", "switch_link", "switch_sequence"));

    /** Smart Wall Switch — Wall Switch features plus scheduling; dyeable. */
    public static final DeferredBlock<class_2248> SMART_WALL_SWITCH = registerWithLore(
            "smart_wall_switch",
            () -> new SmartWallSwitch(light()),
            () -> Lore.of("switch_toggle", "switch_menu", "switch_link", "switch_sequence",
                    "switch_schedule", "dyeable", "dyeable_craft"));

    /** Modern Light 10 */
    public static final DeferredBlock<class_2248> MODERN_LIGHT_10 = registerWithLore(
            "modern_light_10",
            () -> new ModernLight10(light()),
            () -> Lore.electricLight(15, true));

    /**
     * The three colours share WoodenLamp, the same light() properties and the same lore, and
     * differ only in their registry id.
     */
    public static final DeferredBlock<class_2248> WOODEN_LAMP_GREEN = registerWithLore(
            "wooden_lamp_green", () -> new WoodenLamp(light()), () -> Lore.of("toggle"));
    public static final DeferredBlock<class_2248> WOODEN_LAMP_RED = registerWithLore(
            "wooden_lamp_red", () -> new WoodenLamp(light()), () -> Lore.of("toggle"));
    public static final DeferredBlock<class_2248> WOODEN_LAMP_BLUE = registerWithLore(
            "wooden_lamp_blue", () -> new WoodenLamp(light()), () -> Lore.of("toggle"));

    /** Dimmable Light — cycling brightness */
    public static final DeferredBlock<class_2248> DIMMABLE_LIGHT = registerWithLore(
            "dimmable_light",
            () -> new DimmableLight(light()),
            () -> Lore.of("dimmable_cycle", "dimmable_off"));

    /** Emergency Light — random-ticking, switches on automatically */
    public static final DeferredBlock<class_2248> EMERGENCY_LIGHT = registerWithLore(
            "emergency_light",
            () -> new EmergencyLight(class_4970.class_2251.method_9637()
                    .method_9629(0.75F, 0.75F)
                    .method_22488()
                    .method_9640()),
            () -> Lore.of("emergency_auto", "emergency_mode"));

    /** Light Sensor */
    public static final DeferredBlock<class_2248> LIGHT_SENSOR = registerWithLore(
            "light_sensor",
            () -> new LightSensor(class_4970.class_2251.method_9637()
                    .method_9632(0.5F)
                    .method_22488()),
            () -> Lore.of("sensor_auto", "sensor_mode"));

    /** Light Source — technical block placed for the lantern's block light fallback */
    public static final DeferredBlock<class_2248> LIGHT_SOURCE = BLOCKS.register(
            "light_source",
            () -> new LightSource(class_4970.class_2251.method_9637()
                    .method_51371()
                    .method_9634()
                    .method_9632(0.0F)
                    .method_42327()));

    /**
     * Holds the block entity types, registered under the same namespace as the blocks.
     */
    public static final DeferredRegister<class_2591<?>> BLOCK_ENTITIES =
            DeferredRegister.create(class_7924.field_41255, "nightlights");

    /**
     * WALL_SWITCH.get() runs inside the supplier, after blocks are registered; build receives a
     * null argument.
     */
    public static final Supplier<class_2591<WallSwitchBlockEntity>> WALL_SWITCH_ENTITY =
            BLOCK_ENTITIES.register("wall_switch",
                    () -> class_2591.class_2592.method_20528(WallSwitchBlockEntity::new, WALL_SWITCH.get()).method_11034(null));

    public static final Supplier<class_2591<SmartWallSwitchBlockEntity>> SMART_WALL_SWITCH_ENTITY =
            BLOCK_ENTITIES.register("smart_wall_switch",
                    () -> class_2591.class_2592.method_20528(SmartWallSwitchBlockEntity::new, SMART_WALL_SWITCH.get()).method_11034(null));

    /**
     * Each call builds a new properties object with both strength values at 0.75F, so the blocks
     * never share one builder.
     */
    private static class_4970.class_2251 light() {
        return class_4970.class_2251.method_9637()
                .method_9629(0.75F, 0.75F)
                .method_22488();
    }

    /**
     * Same pairing as registerWithLore, but with a plain block item and no lore.
     */
    private static <T extends class_2248> DeferredBlock<T> registerBlock(String name, Supplier<T> block) {
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);
        ModItem.ITEMS.register(name, () -> new class_1747(toReturn.get(), new class_1792.class_1793()));
        return toReturn;
    }

    /**
     * loreFactory is called only when the registry builds the item, so the lore lines are created
     * lazily, once per item.
     */
    private static <T extends class_2248> DeferredBlock<T> registerWithLore(
            String name, Supplier<T> block, Supplier<List<class_2561>> loreFactory) {
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);
        ModItem.ITEMS.register(name, () -> new LoreBlockItem(
                toReturn.get(), new class_1792.class_1793(), loreFactory.get()));
        return toReturn;
    }

    /**
     * Both registers must be attached here, before the registry events fire, or none of their
     * entries are created.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
        BLOCK_ENTITIES.register(eventBus);

        // The entity types exist only after registration, so WallSwitchBlockEntity.TYPE and
        // SmartWallSwitchBlockEntity.TYPE stay unset until common setup runs.
        eventBus.addListener(FMLCommonSetupEvent.class, event -> {
            WallSwitchBlockEntity.TYPE = WALL_SWITCH_ENTITY.get();
            SmartWallSwitchBlockEntity.TYPE = SMART_WALL_SWITCH_ENTITY.get();
        });
    }
}
