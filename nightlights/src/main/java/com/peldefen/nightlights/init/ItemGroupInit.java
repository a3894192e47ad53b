/*
 * Builds and registers the mod's creative item group, with a title text, an icon and a list of
 * entries. The icon and entry lambdas run only when they are invoked, not during class
 * initialization. They reach into ItemInit and BlockInit, which initializes those classes if that
 * has not happened yet.
 */
package com.peldefen.nightlights.init;

import com.peldefen.nightlights.NightLights;
import com.peldefen.nightlights.blocks.LightCatalog;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_7923;

public class ItemGroupInit {
    public static final class_2561 NIGHT_LIGHTS_TEXT = class_2561.method_43471("itemGroup.nightlights.titleGroup");
    /**
     * The icon supplier builds a new stack of ItemInit.CONTROL each time it is called.
     */
    public static final class_1761 NIGHT_LIGHTS_GROUP = register("night_lights_group", FabricItemGroup.builder().method_47321(NIGHT_LIGHTS_TEXT).method_47320(() -> new class_1799(ItemInit.CONTROL)).method_47317((displayContext, entries) -> {
        // Items
        entries.method_45421(ItemInit.CONTROL);
        entries.method_45421(ItemInit.CABLE);
        // Blocks
        entries.method_45421(BlockInit.WALL_SWITCH);
        entries.method_45421(BlockInit.LIGHT_SENSOR);
        // Lights
        entries.method_45421(BlockInit.DIMMABLE_LIGHT);
        entries.method_45421(BlockInit.EMERGENCY_LIGHT);
        // light.block() depends on the bind call in BlockInit's static loop. BlockInit.WALL_SWITCH
        // is read earlier in this lambda, so BlockInit is already initialized by this point.
        for (LightCatalog light : LightCatalog.values()) {
            entries.method_45421(light.block());
        }
        // Fixtures
        entries.method_45421(BlockInit.SMART_WALL_SWITCH);
        entries.method_45421(BlockInit.MODERN_LIGHT_10);
        entries.method_45421(BlockInit.WOODEN_LAMP_BLUE);
        entries.method_45421(BlockInit.WOODEN_LAMP_GREEN);
        entries.method_45421(BlockInit.WOODEN_LAMP_RED);

    }).method_47324());

    /**
     * The group is registered under the id built by NightLights.id(name).
     */
    public static <T extends class_1761> T register(String name, T itemGroup) {
        return class_2378.method_10230(class_7923.field_44687, NightLights.id(name), itemGroup);
    }

    /**
     * The body is empty. Calling it triggers class initialization, which builds and registers the
     * group.
     */
    public static void load() {

    }
}
