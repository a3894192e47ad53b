/*
 * Reads item tooltips through Host.tooltip, which drops the name line, and checks the mod's item
 * group and the lantern's use. Lore is compared as "key[args]" strings, so both the order of the
 * lines and their arguments matter.
 */
package com.peldefen.nightlights.items;

import com.peldefen.nightlights.NightLights;
import com.peldefen.nightlights.blocks.LightCatalog;
import com.peldefen.nightlights.init.BlockInit;
import com.peldefen.nightlights.init.ItemInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

class LoreAndGroupTest {
    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    private static List<String> lore(class_1935 item) {
        return Host.tooltip(new class_1799(item));
    }

    @Test
    void blockItemsShowTheirLore() {
        // Every electric light shows these four lines with light level 15, and dyeable lights add
        // two more after them.
        List<String> electric = List.of("lore.nightlights.light_level[15]", "lore.nightlights.toggle[]",
                "lore.nightlights.switchable[]", "lore.nightlights.channel[]");
        List<String> dyeable = new ArrayList<>(electric);
        dyeable.addAll(List.of("lore.nightlights.dyeable[]", "lore.nightlights.dyeable_craft[]"));
        assertEquals(dyeable, lore(LightCatalog.MODERN_LIGHT_2.block()));
        // MODERN_LIGHT_10, declared in BlockInit rather than in the catalog, has the same dyeable
        // lore.
        assertEquals(dyeable, lore(BlockInit.MODERN_LIGHT_10));
        // The dark variant shows only the electric lines.
        assertEquals(electric, lore(LightCatalog.MODERN_LIGHT_2_DARK.block()));
        // A candle-type light has level 14 and its own three lines.
        assertEquals(List.of("lore.nightlights.light_level[14]", "lore.nightlights.candle_light[]",
                "lore.nightlights.candle_ignores[]"), lore(LightCatalog.MEDIEVAL_LIGHT_5.block()));
        assertEquals(List.of("lore.nightlights.sensor_auto[]", "lore.nightlights.sensor_mode[]"), lore(BlockInit.LIGHT_SENSOR));
    }

    @Test
    void itemGroupListsTheItemsInTheCodesOrder() {
        class_1761 group = class_7923.field_44687.method_10223(NightLights.id("night_lights_group"));
        List<class_1935> expected = new ArrayList<>(List.of(ItemInit.CONTROL, ItemInit.CABLE, BlockInit.WALL_SWITCH,
                BlockInit.LIGHT_SENSOR, BlockInit.DIMMABLE_LIGHT, BlockInit.EMERGENCY_LIGHT));
        // LightCatalog.values() gives the enum's order, so the catalog lights sit between the six
        // fixed entries and the five added after them.
        for (LightCatalog light : LightCatalog.values()) expected.add(light.block());
        expected.addAll(List.of(BlockInit.SMART_WALL_SWITCH, BlockInit.MODERN_LIGHT_10, BlockInit.WOODEN_LAMP_BLUE,
                BlockInit.WOODEN_LAMP_GREEN, BlockInit.WOODEN_LAMP_RED));
        // Entries are compared by item, so stack counts and data do not matter, but the order
        // does.
        assertEquals(expected.stream().map(class_1935::method_8389).toList(),
                group.method_47313().stream().map(class_1799::method_7909).toList());
        // The group's icon is the control.
        assertSame(ItemInit.CONTROL, group.method_7747().method_7909());
        assertEquals("itemGroup.nightlights.titleGroup[]", Host.text(group.method_7737()));
    }

    @Test
    void lanternUsePasses() {
        class_3222 player = Host.player(Host.level(), ItemInit.LANTERN);
        class_1799 lantern = player.method_6047();
        // useItem returns field_5811, and the held stack is the same object with count 1, so the
        // lantern is neither used up nor swapped.
        assertEquals(class_1269.field_5811, player.useItem());
        assertSame(lantern, player.method_6047());
        assertEquals(1, lantern.method_7947());
    }
}
