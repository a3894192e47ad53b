/*
 * Drives the wall switch screen end to end, and checks the config payload on its own. The first
 * test fills a smart switch's block entity and has a client player use the switch to open the
 * screen. It checks that each widget shows the stored value, then presses or moves each widget and
 * reads the result back from the server level before rendering and closing. The second test
 * round-trips a payload through its codec, then feeds payloads straight to handle to see which
 * ones it refuses and where out-of-range fields end up.
 */
package com.peldefen.nightlights.client;

import com.peldefen.nightlights.blocks.custom.WallSwitch;
import com.peldefen.nightlights.blocks.entity.RedstoneMode;
import com.peldefen.nightlights.blocks.entity.SmartWallSwitchBlockEntity;
import com.peldefen.nightlights.blocks.entity.TimeOfDay;
import com.peldefen.nightlights.init.BlockInit;
import com.peldefen.nightlights.network.WallSwitchConfigPayload;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_357;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The wall switch screen sends each change as a payload, and the server applies it. */
class WallSwitchScreenTest {
    /**
     * Shared by both tests: smartSwitch places the switch here, and the payloads in the second
     * test target it.
     */
    private static final class_2338 POS = new class_2338(0, 64, 0);
    /**
     * JUnit makes a new instance for each test method by default, so every test gets its own
     * server, level and player.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final class_3218 level = server.method_30002();
    private final class_3222 player = new class_3222(level);

    @BeforeAll
    static void start(@TempDir Path config) {
        FabricLoader.getInstance().setConfigDir(config);
        FabricLoader.getInstance().invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
        // Client entrypoints run only after the main ones have finished.
        FabricLoader.getInstance().invokeEntrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
    }

    /**
     * Both tests start from CHANNEL 2. That is why channel 2's button is the only inactive one,
     * and why refused payloads leave 2 in place. The cast fails the test if the block at POS does
     * not hold a SmartWallSwitchBlockEntity.
     */
    private SmartWallSwitchBlockEntity smartSwitch() {
        level.method_8649(player);
        level.method_8652(POS, BlockInit.SMART_WALL_SWITCH.method_9564().method_11657(WallSwitch.CHANNEL, 2), 3);
        return (SmartWallSwitchBlockEntity) level.method_8321(POS);
    }

    @Test
    void screenEditsTheSwitchOnTheServer() {
        class_638 client = new class_638();
        // Ties the client level to this server level; the check on the client level after pressing
        // channel 4 depends on it.
        level.clientLevel = client;
        SmartWallSwitchBlockEntity be = smartSwitch();
        // Known starting values give each widget something to show: radius 7, delay 30, schedule
        // NIGHT to SUNRISE, and one link two blocks along x.
        be.setRadius(7);
        be.setSequenceDelay(30);
        be.setSchedule(TimeOfDay.NIGHT, TimeOfDay.SUNRISE);
        be.toggleLink(POS.method_10069(2, 0, 0));
        // Payloads that the screen sends are handled as coming from this server player.
        ClientPlayNetworking.connectedPlayer = player;
        class_310 mc = class_310.method_1551();
        class_746 me = new class_746(client);
        mc.field_1687 = client;
        mc.field_1724 = me;
        me.method_5660(true);
        me.useOnBlock(POS, class_2350.field_11043);
        // The use on the switch must leave a WallSwitchScreen in field_1755, or the test fails
        // here.
        class_437 screen = assertInstanceOf(WallSwitchScreen.class, mc.field_1755);

        // It starts from the switch as the client level holds it.
        for (int ch = 0; ch <= 8; ch++) assertEquals(ch != 2, widget(screen, "" + ch).field_22763);
        assertEquals(7, arg(widget(screen, "gui.nightlights.wall_switch.radius")));
        // Delay 30 is shown as "1.50", which is 30 divided by 20 to two places.
        assertEquals("1.50", arg(widget(screen, "gui.nightlights.wall_switch.sequence")));
        // The clear-links label's argument is the link count: 1, from the single toggleLink.
        assertEquals(1, arg(widget(screen, "gui.nightlights.wall_switch.clear_links")));
        assertTrue(widget(screen, "gui.nightlights.wall_switch.clear_links").field_22763);
        // The on-at label's argument is itself a translatable text, so its key is compared with
        // NIGHT's translationKey.
        assertEquals(TimeOfDay.NIGHT.translationKey(), key((class_2561) arg(widget(screen, "gui.nightlights.wall_switch.on_at"))));

        ((class_4185) widget(screen, "4")).press();
        // Pressing channel 4 changes CHANNEL on the server level, and the next check shows that
        // the client level got it too.
        assertEquals(4, level.method_8320(POS).method_11654(WallSwitch.CHANNEL));
        assertEquals(4, client.method_8320(POS).method_11654(WallSwitch.CHANNEL));
        ((class_357) widget(screen, "gui.nightlights.wall_switch.radius")).moveTo(0.5);
        // Moving the radius slider halfway gives 17.
        assertEquals(17, be.radius());
        ((class_357) widget(screen, "gui.nightlights.wall_switch.sequence")).moveTo(0.25);
        // A quarter of the way along the delay slider gives 10.
        assertEquals(10, be.sequenceDelay());
        ((class_4185) widget(screen, "gui.nightlights.wall_switch.redstone")).press();
        // One press moves the redstone mode from FOLLOW, the mode a fresh switch has, to INVERT.
        assertEquals(RedstoneMode.INVERT, be.redstoneMode());
        ((class_4185) widget(screen, "gui.nightlights.wall_switch.on_at")).press();
        ((class_4185) widget(screen, "gui.nightlights.wall_switch.off_at")).press();
        // One press each moves on-at from NIGHT to MIDNIGHT and off-at from SUNRISE to NOON.
        assertEquals(List.of(TimeOfDay.MIDNIGHT, TimeOfDay.NOON), List.of(be.onAt(), be.offAt()));
        assertEquals(1, be.linkedLights().size());
        ((class_4185) widget(screen, "gui.nightlights.wall_switch.clear_links")).press();
        assertTrue(be.linkedLights().isEmpty());
        // With no links left, the clear-links button turns inactive.
        assertFalse(widget(screen, "gui.nightlights.wall_switch.clear_links").field_22763);
        // Rechecks the earlier edits after the later ones, so that no later payload put back an
        // older channel, radius, delay or mode.
        assertEquals(List.of(4, 17, 10, RedstoneMode.INVERT), List.of(
                level.method_8320(POS).method_11654(WallSwitch.CHANNEL), be.radius(), be.sequenceDelay(), be.redstoneMode()));

        // The panel, its title and labels are drawn.
        class_332 gfx = mc.render();
        // Exactly these three fill colours are expected, in this order; adding or reordering a
        // fill breaks the list.
        assertEquals(List.of(0xFF000000, 0xFF5A5A5A, 0xFF2B2B2B), gfx.fills.stream().map(class_332.Fill::color).toList());
        List<String> texts = gfx.texts.stream().map(t -> t.text().getString()).toList();
        // Translatable texts come out as their keys here, so the title, the channel label and the
        // done button are found by key.
        assertTrue(texts.containsAll(List.of("gui.nightlights.wall_switch.title_smart", "gui.nightlights.wall_switch.channel", "gui.done")));

        ((class_4185) widget(screen, "gui.done")).press();
        // Done closes the screen, leaving field_1755 null.
        assertNull(mc.field_1755);
    }

    @Test
    void payloadRoundTripsAndTheServerRefusesOrClamps() {
        // Coordinates near the x and z limits, together with field values outside the ranges
        // handle enforces, must come through the codec unchanged.
        WallSwitchConfigPayload sent = new WallSwitchConfigPayload(new class_2338(-30_000_000, -64, 29_999_999), 300, -1, 2, 40, 5, 0, true);
        class_2540 buf = new class_2540();
        WallSwitchConfigPayload.CODEC.encode(buf, sent);
        assertEquals(sent, WallSwitchConfigPayload.CODEC.decode(buf));
        // Nothing is left unread, so decode consumes exactly the bytes that encode wrote.
        assertEquals(0, buf.readableBytes());

        SmartWallSwitchBlockEntity be = smartSwitch();
        player.method_5814(70.5, 64, 0.5); // more than 64 blocks away
        WallSwitchConfigPayload.handle(player, new WallSwitchConfigPayload(POS, 5, 9, 1, 0, 0, 0, false));
        // The far player's payload is dropped, so the channel is still the 2 that smartSwitch set.
        assertEquals(2, level.method_8320(POS).method_11654(WallSwitch.CHANNEL));
        player.method_5814(0.5, 64, 0.5);
        // A stone block next to POS is within reach but is not a switch, so its payload must be
        // refused too.
        class_2338 stone = POS.method_10084();
        level.method_8652(stone, class_2246.field_10340.method_9564(), 3);
        WallSwitchConfigPayload.handle(player, new WallSwitchConfigPayload(stone, 5, 9, 1, 0, 0, 0, false));
        WallSwitchConfigPayload.handle(player, new WallSwitchConfigPayload(new class_2338(40, 64, 0), 5, 9, 1, 0, 0, 0, false)); // not loaded
        assertSame(class_2246.field_10340, level.method_8320(stone).method_26204());
        // None of the three refused payloads changed the switch: channel 2 and the starting FOLLOW
        // mode remain, and the stone is still stone.
        assertEquals(List.of(2, RedstoneMode.FOLLOW), List.of(level.method_8320(POS).method_11654(WallSwitch.CHANNEL), be.redstoneMode()));

        // Every field is out of range. Channel 12 ends at 8, radius 99 at 32, redstone 7 at
        // IGNORE, delay 500 at 40, on-at -3 at NEVER and off-at 9 at MIDNIGHT.
        WallSwitchConfigPayload.handle(player, new WallSwitchConfigPayload(POS, 12, 99, 7, 500, -3, 9, false));
        assertEquals(List.of(8, 32, RedstoneMode.IGNORE, 40, TimeOfDay.NEVER, TimeOfDay.MIDNIGHT), List.of(
                level.method_8320(POS).method_11654(WallSwitch.CHANNEL), be.radius(), be.redstoneMode(),
                be.sequenceDelay(), be.onAt(), be.offAt()));
    }

    /** The screen's widget whose label is that literal or has that translation key. */
    private static class_339 widget(class_437 screen, String label) {
        // orElseThrow fails the test when no child matches; when two children match, the first one
        // in screen order wins.
        return screen.children().stream().filter(w -> key(w.message()).equals(label)).findFirst().orElseThrow();
    }

    private static String key(class_2561 text) {
        // A translatable text is matched by its key and anything else by its string, which is how
        // the digit-labelled channel buttons are found.
        return text.method_10851() instanceof class_2588 t ? t.method_11022() : text.getString();
    }

    private static Object arg(class_339 widget) {
        // Returns the first format argument of the widget's translatable message; a widget with a
        // plain label throws ClassCastException here.
        return ((class_2588) widget.message().method_10851()).method_11023()[0];
    }
}
