/*
 * Registers the mod's blocks, their block items and the two switch block entity types when the
 * class initializes. Java runs static blocks and static field initializers in textual order. So
 * the LightCatalog loop runs first, then each block field, then the block entity blocks, which
 * read WALL_SWITCH and SMART_WALL_SWITCH after those fields are set. Each block goes through
 * register, and most also get a LoreBlockItem through ItemInit.register. Calling ItemInit.register
 * initializes ItemInit, which registers its own items, sounds and serializers as a side effect.
 */
package com.peldefen.nightlights.init;

import com.peldefen.nightlights.NightLights;
import com.peldefen.nightlights.blocks.LightCatalog;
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

import java.util.List;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class BlockInit {
    // Every entry of the LightCatalog is registered as a block and as an item.
    static {
        // The catalog entries are registered before any field below, because this block comes
        // first in the class.
        for (LightCatalog light : LightCatalog.values()) {
            // The block and its item both use light.id(), so the item's id matches the block's.
            class_2248 block = register(light.id(), light.create());
            ItemInit.register(light.id(),
                    new LoreBlockItem(block, new class_1792.class_1793(), light.lore()));
            // bind hands the catalog a supplier of the registered instance, so light.block() can
            // return it later. ItemGroupInit relies on this when it lists the catalog lights.
            light.bind(() -> block);
        }
    }

    /**
     * Each field holds the object that register returns. That return value is typed as the
     * concrete block class, so callers keep the subtype.
     */
    public static final class_2248 WALL_SWITCH = registerWithLore("wall_switch",
            new WallSwitch(class_4970.class_2251.method_9637().method_9629(0.75F, .75F).method_22488()),
            Lore.of("switch_toggle", "switch_menu", "switch_link", "switch_sequence"));

    public static final class_2248 SMART_WALL_SWITCH = registerWithLore("smart_wall_switch",
            new SmartWallSwitch(class_4970.class_2251.method_9637().method_9629(0.75F, .75F).method_22488()),
            Lore.of("switch_toggle", "switch_menu", "switch_link", "switch_sequence",
                    "switch_schedule", "dyeable", "dyeable_craft"));

    public static final class_2248 MODERN_LIGHT_10 = registerWithLore("modern_light_10",
            new ModernLight10(class_4970.class_2251.method_9637().method_9629(0.75F, .75F).method_22488()),
            Lore.electricLight(15, true));

    public static final class_2248 WOODEN_LAMP_GREEN = registerWithLore("wooden_lamp_green",
            new WoodenLamp(class_4970.class_2251.method_9637().method_9629(0.75F, .75F).method_22488()),
            Lore.of("toggle"));

    public static final class_2248 WOODEN_LAMP_RED = registerWithLore("wooden_lamp_red",
            new WoodenLamp(class_4970.class_2251.method_9637().method_9629(0.75F, .75F).method_22488()),
            Lore.of("toggle"));

    public static final class_2248 WOODEN_LAMP_BLUE = registerWithLore("wooden_lamp_blue",
            new WoodenLamp(class_4970.class_2251.method_9637().method_9629(0.75F, .75F).method_22488()),
            Lore.of("toggle"));

    public static final class_2248 DIMMABLE_LIGHT = registerWithLore("dimmable_light",
            new DimmableLight(class_4970.class_2251.method_9637().method_9629(0.75F, .75F).method_22488()),
            Lore.of("dimmable_cycle", "dimmable_off"));

    /**
     * These settings add one call, method_9640, that no other block here uses.
     */
    public static final class_2248 EMERGENCY_LIGHT = registerWithLore("emergency_light",
            new EmergencyLight(class_4970.class_2251.method_9637().method_9629(0.75F, .75F).method_22488().method_9640()),
            Lore.of("emergency_auto", "emergency_mode"));

    /**
     * The light sensor is configured with method_9632(0.5F) where the other blocks use
     * method_9629(0.75F, .75F).
     */
    public static final class_2248 LIGHT_SENSOR = registerWithLore("light_sensor",
            new LightSensor(class_4970.class_2251.method_9637().method_9632(0.5F).method_22488()),
            Lore.of("sensor_auto", "sensor_mode"));

    /**
     * The light source is registered through plain register, so this class creates no item for it.
     */
    public static final class_2248 LIGHT_SOURCE = register("light_source",
            new LightSource(class_4970.class_2251.method_9637().method_51371().method_9634().method_9632(0F)
                    .method_42327()));

    /**
     * The block is registered under the id built by NightLights.id(name), and the typed result
     * lets fields and helpers keep T.
     */
    public static <T extends class_2248> T register(String name, T block) {
        return class_2378.method_10230(class_7923.field_41175, NightLights.id(name), block);
    }

    /**
     * The block is registered before the item is built, so the item wraps the registered instance.
     * This variant makes a plain class_1747 item with no lore.
     */
    public static <T extends class_2248> T registerWithItem(String name, T block, class_1792.class_1793 settings) {
        T registered = register(name, block);
        ItemInit.register(name, new class_1747(registered, settings));
        return registered;
    }

    public static <T extends class_2248> T registerWithItem(String name, T block) {
        // This overload uses freshly created default item settings.
        return registerWithItem(name, block, new class_1792.class_1793());
    }

    public static <T extends class_2248> T registerWithLore(String name, T block, List<class_2561> lore) {
        // This works like registerWithItem, but the item is a LoreBlockItem that carries the given
        // lines.
        T registered = register(name, block);
        ItemInit.register(name, new LoreBlockItem(registered, new class_1792.class_1793(), lore));
        return registered;
    }

    static {
        // The builder receives WALL_SWITCH, so this block must stay below that field. If it moved
        // above, it would read null during class initialization.
        class_2591.class_2592<WallSwitchBlockEntity> wallSwitchEntityBuilder = class_2591.class_2592
                .method_20528(WallSwitchBlockEntity::new, WALL_SWITCH);
        // The type is stored in a static field of the block entity class. Code that reads TYPE
        // needs BlockInit to have been initialized first.
        WallSwitchBlockEntity.TYPE = class_2378.method_10230(class_7923.field_41181,
                NightLights.id("wall_switch"), wallSwitchEntityBuilder.method_11034(null));
    }

    static {
        // The same ordering rule applies here: SMART_WALL_SWITCH must already be assigned above.
        class_2591.class_2592<SmartWallSwitchBlockEntity> smartWallSwitchEntityBuilder = class_2591.class_2592
                .method_20528(SmartWallSwitchBlockEntity::new, SMART_WALL_SWITCH);
        SmartWallSwitchBlockEntity.TYPE = class_2378.method_10230(class_7923.field_41181,
                NightLights.id("smart_wall_switch"), smartWallSwitchEntityBuilder.method_11034(null));
    }

    /**
     * The body is empty. Calling it forces BlockInit's class initialization, and with it every
     * registration above, which runs once per class load.
     */
    public static void load() {

    }
}
