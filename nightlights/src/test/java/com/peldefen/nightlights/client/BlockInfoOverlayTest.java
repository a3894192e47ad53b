/*
 * Checks the HUD overlay that shows the aimed block's name and its BlockInfo lines while a cable
 * is held. The test starts the main and client entrypoints, gives the client a level and a player,
 * and places four mod blocks in a row. Each check sets the client's hit result, then calls
 * mc.render() and compares the drawn texts and fills with BlockInfo.lines and the layout
 * arithmetic. Drawing needs a cable in either hand and a block hit, the HUD shown and
 * showBlockInfo on.
 */
package com.peldefen.nightlights.client;

import com.peldefen.nightlights.blocks.BlockInfo;
import com.peldefen.nightlights.blocks.LightCatalog;
import com.peldefen.nightlights.blocks.entity.SmartWallSwitchBlockEntity;
import com.peldefen.nightlights.blocks.entity.TimeOfDay;
import com.peldefen.nightlights.config.NightLightsConfig;
import com.peldefen.nightlights.init.BlockInit;
import com.peldefen.nightlights.init.ItemInit;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** With a cable in hand, the HUD shows the aimed block's name and BlockInfo lines. */
class BlockInfoOverlayTest {
    @Test
    void cableHolderSeesBlockInfoAboveCrosshair(@TempDir Path config) {
        // The config directory is set before the entrypoints run, so the config is read from the
        // temporary folder.
        FabricLoader.getInstance().setConfigDir(config);
        FabricLoader.getInstance().invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
        FabricLoader.getInstance().invokeEntrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        class_310 mc = class_310.method_1551();
        class_638 level = new class_638();
        class_746 player = new class_746(level);
        mc.field_1687 = level;
        mc.field_1724 = player;
        // Each position is one method_10078 step from the one before, so the four blocks stand
        // side by side.
        class_2338 smart = new class_2338(0, 64, 4), dimmable = smart.method_10078(),
                candle = dimmable.method_10078(), sensor = candle.method_10078();
        level.method_8652(smart, BlockInit.SMART_WALL_SWITCH.method_9564(), 2);
        level.method_8652(dimmable, BlockInit.DIMMABLE_LIGHT.method_9564(), 2);
        level.method_8652(candle, LightCatalog.MEDIEVAL_LIGHT_5.block().method_9564(), 2);
        level.method_8652(sensor, BlockInit.LIGHT_SENSOR.method_9564(), 2);
        // Linking the dimmable light and setting a delay and a schedule fill the wired_count,
        // sequence, on_at and off_at lines.
        SmartWallSwitchBlockEntity be = (SmartWallSwitchBlockEntity) level.method_8321(smart);
        be.toggleLink(dimmable);
        be.setSequenceDelay(30);
        be.setSchedule(TimeOfDay.NIGHT, TimeOfDay.SUNRISE);

        // Without a cable nothing is drawn; the cable works from the off hand too.
        aim(mc, smart);
        assertTrue(mc.render().texts.isEmpty());
        player.method_6122(class_1268.field_5810, new class_1799(ItemInit.CABLE));
        class_332 gfx = mc.render();
        List<class_2561> lines = BlockInfo.lines(level, smart, level.method_8320(smart));
        assertEquals(List.of("info.nightlights.off", "info.nightlights.no_circuit", "info.nightlights.wired_count",
                "info.nightlights.sequence", "info.nightlights.on_at", "info.nightlights.off_at",
                "gui.nightlights.wall_switch.redstone.follow"), keys(lines));
        // A delay of 30 shows as 1.5, formatted with two decimals, so the expected text follows
        // the default locale just as String.format does.
        assertEquals(((class_2588) lines.get(3).method_10851()).method_11023()[0], String.format("%.2f", 1.5F));
        List<class_2561> drawn = new ArrayList<>();
        for (var t : gfx.texts) drawn.add(t.text());
        // Copied into an ArrayList so the block name can be put in front, since the overlay draws
        // the name first and then each info line.
        lines = new ArrayList<>(lines);
        lines.add(0, BlockInit.SMART_WALL_SWITCH.method_9518());
        assertEquals(lines, drawn);
        // The name is drawn in 0xFFFFFFFF and the info lines in the dimmer 0xFFCFCFCF.
        assertEquals(0xFFFFFFFF, gfx.texts.get(0).color());
        assertEquals(0xFFCFCFCF, gfx.texts.get(1).color());
        // The box: as wide as the widest line plus padding, centred, its bottom 14 px above the middle.
        int w = 0;
        for (class_2561 line : lines) w = Math.max(w, mc.field_1772.method_27525(line));
        w += 10;
        int h = lines.size() * 10 + 8, x = (mc.width - w) / 2, y = mc.height / 2 - 14 - h;
        // The frame is filled first, one pixel larger on every side, and the dark box is filled
        // over it.
        assertEquals(List.of(new class_332.Fill(x - 1, y - 1, x + w + 1, y + h + 1, 0x50606090),
                new class_332.Fill(x, y, x + w, y + h, 0x80101010)), gfx.fills);
        assertEquals(new class_332.Text(lines.get(0), x + 5, y + 5, 0xFFFFFFFF, true), gfx.texts.get(0));

        // Each block type gives its own lines: brightness and wiring for the dimmable light, off
        // and hand_lit for the candle, and the mode for the sensor.
        aim(mc, dimmable);
        assertEquals(List.of("info.nightlights.brightness", "info.nightlights.wired_to"), drawnKeys(mc));
        aim(mc, candle);
        assertEquals(List.of("info.nightlights.off", "info.nightlights.hand_lit"), drawnKeys(mc));
        aim(mc, sensor);
        assertTrue(drawnKeys(mc).contains("block.nightlights.light_sensor.mode_night"));

        // Hidden on a miss, with the HUD hidden, and when the config says so.
        mc.field_1765 = class_3965.method_17778(class_243.method_24953(smart), class_2350.field_11043, smart);
        assertTrue(mc.render().texts.isEmpty());
        aim(mc, smart);
        // With field_1842 set nothing is drawn; it is cleared again so that the config check that
        // follows tests only the config.
        mc.field_1690.field_1842 = true;
        assertTrue(mc.render().texts.isEmpty());
        mc.field_1690.field_1842 = false;
        NightLightsConfig.get().showBlockInfo = false;
        assertTrue(mc.render().texts.isEmpty());
    }

    /**
     * The hit vector comes from method_24953 of the position, with face field_11043.
     */
    private static void aim(class_310 mc, class_2338 pos) {
        mc.field_1765 = new class_3965(class_243.method_24953(pos), class_2350.field_11043, pos, false);
    }

    /** The keys of the drawn state lines, below the block name. */
    private static List<String> drawnKeys(class_310 mc) {
        // Index 0 is the block name, which carries no translation key of the same form, so it is
        // skipped.
        List<class_2561> drawn = new ArrayList<>();
        for (var t : mc.render().texts) drawn.add(t.text());
        return keys(drawn.subList(1, drawn.size()));
    }

    /**
     * Each line's content is cast to class_2588, so a line built another way throws
     * ClassCastException.
     */
    private static List<String> keys(List<class_2561> texts) {
        return texts.stream().map(t -> ((class_2588) t.method_10851()).method_11022()).toList();
    }
}
