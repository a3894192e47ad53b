/*
 * Generates the mod's advancement tree during data generation. The root hangs off two catalog
 * lights. Wall switch sits under the root; cable and then control chain below it, and light sensor
 * and emergency light are siblings under it. Candles sit directly under the root. Every node after
 * the root is built by child, which links the parent, icon, translated title and description,
 * frame type and one criterion, then hands the finished entry to the consumer under an id in the
 * mod's namespace. Returned entries are stored only where they serve as parents.
 */
package com.peldefen.nightlights.data.provider;

import com.peldefen.nightlights.NightLights;
import com.peldefen.nightlights.blocks.LightCatalog;
import com.peldefen.nightlights.init.BlockInit;
import com.peldefen.nightlights.init.ItemInit;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricAdvancementProvider;
import net.minecraft.class_161;
import net.minecraft.class_175;
import net.minecraft.class_189;
import net.minecraft.class_1935;
import net.minecraft.class_2066;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_8779;

/** Genera el árbol de logros del mod. */
public class NightLightsAdvancementProvider extends FabricAdvancementProvider {

    public NightLightsAdvancementProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(output, registryLookup);
    }

    @Override
    public void generateAdvancement(class_7225.class_7874 registries, Consumer<class_8779> consumer) {
        // Only the root sets a background texture, while child passes null. The three trailing
        // booleans (true, true, false) match what child uses.
        class_8779 root = class_161.class_162.method_707()
                .method_697(LightCatalog.MODERN_LIGHT_0.block(), title("root"), description("root"),
                        class_2960.method_60656("textures/gui/advancements/backgrounds/stone.png"),
                        class_189.field_1254, true, true, false)
                .method_705("has_light", hasAny(LightCatalog.MODERN_LIGHT_0.block(),
                        LightCatalog.MEDIEVAL_LIGHT_1.block()))
                .method_694(consumer, id("root"));

        // This entry is the parent of cable, light_sensor and emergency_light. The name
        // "wall_switch" feeds the id and both translation keys, so renaming it changes all three.
        class_8779 wallSwitch = child(consumer, root, BlockInit.WALL_SWITCH, "wall_switch",
                class_189.field_1254, "has_switch", hasAny(BlockInit.WALL_SWITCH));
        class_8779 cable = child(consumer, wallSwitch, ItemInit.CABLE, "cable",
                class_189.field_1249, "has_cable", hasAny(ItemInit.CABLE));
        child(consumer, cable, ItemInit.CONTROL, "control",
                class_189.field_1250, "has_control", hasAny(ItemInit.CONTROL));

        child(consumer, wallSwitch, BlockInit.LIGHT_SENSOR, "light_sensor",
                class_189.field_1254, "has_sensor", hasAny(BlockInit.LIGHT_SENSOR));
        child(consumer, wallSwitch, BlockInit.EMERGENCY_LIGHT, "emergency_light",
                class_189.field_1249, "has_emergency", hasAny(BlockInit.EMERGENCY_LIGHT));

        // The candles criterion is built from four medieval lights, with MEDIEVAL_LIGHT_5 also
        // serving as the icon.
        child(consumer, root, LightCatalog.MEDIEVAL_LIGHT_5.block(), "candles",
                class_189.field_1254, "has_candle", hasAny(
                        LightCatalog.MEDIEVAL_LIGHT_5.block(),
                        LightCatalog.MEDIEVAL_LIGHT_7.block(),
                        LightCatalog.MEDIEVAL_LIGHT_9.block(),
                        LightCatalog.MEDIEVAL_LIGHT_11.block()));
    }

    /**
     * One name drives the id and both translation keys. For example, "cable" gives
     * advancements.nightlights.cable.title, advancements.nightlights.cable.description and the id
     * NightLights.id("cable").
     */
    private class_8779 child(Consumer<class_8779> consumer, class_8779 parent, class_1935 icon, String name,
                             class_189 type, String criterionName,
                             class_175<class_2066.class_2068> criterion) {
        return class_161.class_162.method_707().method_701(parent)
                .method_697(icon, title(name), description(name), null, type, true, true, false)
                .method_705(criterionName, criterion)
                .method_694(consumer, id(name));
    }

    /**
     * Hands the varargs array straight to the criterion factory, so one call covers one item or
     * several.
     */
    private static class_175<class_2066.class_2068> hasAny(class_1935... items) {
        return class_2066.class_2068.method_8959(items);
    }

    /**
     * Builds the key as advancements.nightlights.<name>.title, which the language files must
     * define.
     */
    private static class_2561 title(String name) {
        return class_2561.method_43471("advancements.nightlights." + name + ".title");
    }

    /**
     * Same pattern as title, ending in .description.
     */
    private static class_2561 description(String name) {
        return class_2561.method_43471("advancements.nightlights." + name + ".description");
    }

    /**
     * Converts to a String because the builder's final call takes the id in that form.
     */
    private static String id(String name) {
        return NightLights.id(name).toString();
    }
}
