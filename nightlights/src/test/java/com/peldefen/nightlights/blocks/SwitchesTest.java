/*
 * Tests for the mod's light sensor, wall switch and smart wall switch, run against a fresh World
 * per test. Each test places blocks at y 1 on stone with put, acts through a player's useOnBlock,
 * redstone power or direct block-entity calls, moves time with ticks, and reads block-state
 * properties back. The static config directory has to exist before start runs the mod's main
 * entrypoints, once for the whole class. Lights are switched only through the level, so every
 * check reads the block's ACTIVATED property instead of inspecting the switch.
 */
package com.peldefen.nightlights.blocks;

import com.peldefen.nightlights.blocks.custom.DimmableLight;
import com.peldefen.nightlights.blocks.custom.LightSensor;
import com.peldefen.nightlights.blocks.custom.WallSwitch;
import com.peldefen.nightlights.blocks.entity.RedstoneMode;
import com.peldefen.nightlights.blocks.entity.SmartWallSwitchBlockEntity;
import com.peldefen.nightlights.blocks.entity.TimeOfDay;
import com.peldefen.nightlights.blocks.entity.WallSwitchBlockEntity;
import com.peldefen.nightlights.init.BlockInit;
import com.peldefen.nightlights.network.ClientHooks;
import com.peldefen.nightlights.sound.ModSounds;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1944;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_7225;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static com.peldefen.nightlights.blocks.custom.AbstractNightLight.ACTIVATED;
import static com.peldefen.nightlights.blocks.custom.AbstractNightLight.CHANNEL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Light sensor, wall switch and smart wall switch, and the rules they rest on. */
class SwitchesTest {
    /**
     * Static, so JUnit creates it before the static start method needs it.
     */
    @TempDir static Path config;
    final World w = new World();
    /**
     * Built after w, because field initialisers run in order; an empty hand without sneaking makes
     * each use a plain click.
     */
    final class_3222 hand = w.player(null, false);

    @BeforeAll
    static void start() {
        World.startMod(config);
    }

    /**
     * The light always goes at y 1, and its channel property is set before placing, so channel
     * matching is decided by the block state.
     */
    class_2338 light(int x, int z, int channel) {
        return w.put(x, z, LightCatalog.MODERN_LIGHT_0.block().method_9564().method_11657(CHANNEL, channel));
    }

    /**
     * Switches always sit at z 0, so the tests space them apart along x only.
     */
    class_2338 wallSwitch(class_2248 block, int x, int channel) {
        return w.put(x, 0, block.method_9564().method_11657(WallSwitch.CHANNEL, channel));
    }

    boolean on(class_2338 pos) {
        return w.get(pos, ACTIVATED);
    }

    /**
     * Keeps only the sounds played at pos and takes the most recent; if none were played there,
     * getLast throws and the test fails.
     */
    Object lastSoundAt(class_2338 pos) {
        return w.level.sounds.stream().filter(s -> s.pos().equals(pos)).toList().getLast().sound();
    }

    /**
     * Uses the player's empty hand on the block, from the field_11036 face.
     */
    void click(class_2338 pos) {
        hand.useOnBlock(pos, class_2350.field_11036);
    }

    @Test
    void sensorPollsAndSwitchesLightsByNightOrDarkness() {
        // The stone gives the sensor item a block to be placed on; it lands at (0, 1, 0), where
        // placement has already scheduled its first tick.
        w.level.method_8652(new class_2338(0, 0, 0), class_2246.field_10340.method_9564(), 3);
        w.player(BlockInit.LIGHT_SENSOR, false).useOnBlock(new class_2338(0, 0, 0), class_2350.field_11036);
        class_2338 sensor = new class_2338(0, 1, 0);
        assertTrue(w.level.isTickScheduled(sensor, BlockInit.LIGHT_SENSOR));
        // The sensor turns on near at distance 8 but not far at distance 9, and it leaves the
        // candle at (0, 1, 3) off.
        class_2338 near = light(8, 0, 0), far = light(9, 0, 0);
        class_2338 candle = w.put(0, 3, LightCatalog.MEDIEVAL_LIGHT_7.block().method_9564());

        // 12970 plus the 40 ticks up to the first poll gives 13010, which counts as night; the
        // 39th tick is still before the poll.
        w.level.setTimeOfDay(12970);
        w.ticks(39);
        assertFalse(on(sensor));
        w.ticks(1); // day time 13010, polled at 40
        assertTrue(on(sensor) && on(near));
        assertFalse(on(far) || on(candle));
        w.level.setTimeOfDay(22961);
        w.ticks(40); // 23001: day
        assertFalse(on(sensor) || on(near));

        // A sneaking, empty-handed use changes the sensor's mode rather than its lights, and the
        // player is told the new mode.
        class_3222 s = w.player(null, true);
        s.useOnBlock(sensor, class_2350.field_11036);
        assertTrue(w.get(sensor, LightSensor.DARK_MODE));
        assertEquals("block.nightlights.light_sensor.mode_dark", World.lastKey(s));
        w.level.setTimeOfDay(13000); // open sky at night
        w.ticks(40);
        assertTrue(on(sensor) && on(near));
        w.level.setTimeOfDay(1000);
        w.ticks(40);
        assertFalse(on(sensor) || on(near));
        // At day time 1000, with both light types below 8 at the sensor, dark mode turns it on.
        w.level.setLight(class_1944.field_9284, sensor, 5);
        w.level.setLight(class_1944.field_9282, sensor, 7);
        w.ticks(40);
        assertTrue(on(sensor) && on(near));
        w.level.setLight(class_1944.field_9282, sensor, 8); // its own glow and its lights' keep it on
        w.ticks(40);
        assertTrue(on(sensor) && on(near));
        w.level.setLight(class_1944.field_9284, sensor, 8); // threshold 8 is not dark
        w.ticks(40);
        assertFalse(on(sensor) || on(near));
    }

    @Test
    void switchTogglesRadiusOrLinkedLightsButNeverCandles() {
        // A channel-0 switch works by radius: a at distance 2 turns on although its channel is 4,
        // far at distance 6 stays off, and the dimmable light goes to level 3.
        class_2338 sw = wallSwitch(BlockInit.WALL_SWITCH, 0, 0);
        class_2338 a = light(2, 0, 4), far = light(6, 0, 0), dim = w.put(-2, 0, BlockInit.DIMMABLE_LIGHT.method_9564());
        class_2680 candle = LightCatalog.MEDIEVAL_LIGHT_7.block().method_9564();
        // Candles are never touched: unlit stays off when the switch turns on, and lit stays on
        // when it turns off.
        class_2338 unlit = w.put(0, 2, candle), lit = w.put(0, -2, candle.method_11657(ACTIVATED, true));
        click(sw);
        assertTrue(on(sw) && on(a) && w.get(dim, DimmableLight.LIGHT_LEVEL) == 3);
        assertFalse(on(far) || on(unlit));
        assertEquals(ModSounds.switchOn, lastSoundAt(sw));
        click(sw);
        assertFalse(on(sw) || on(a));
        assertTrue(on(lit));
        assertEquals(ModSounds.switchOff, lastSoundAt(sw));

        // Once the switch has links it acts only on them, so the dimmable light within its radius
        // stays dark.
        WallSwitchBlockEntity be = (WallSwitchBlockEntity) w.level.method_8321(sw);
        class_2338 b = light(0, 3, 0);
        be.toggleLink(a);
        be.toggleLink(b);
        click(sw);
        assertTrue(on(a) && on(b));
        assertFalse(w.get(dim, DimmableLight.LIGHT_LEVEL) > 0);
        // b is replaced by another block; the next click drops its link and leaves only a in
        // linkedLights.
        w.level.method_8652(b, class_2246.field_10124.method_9564(), 3);
        click(sw);
        assertFalse(on(a));
        assertEquals(Set.of(a), be.linkedLights());

        // a sneak-click toggles nothing; on the client it opens the switch's screen
        List<class_2338> opened = new ArrayList<>();
        // The hook records the position each time the client asks to open the screen.
        ClientHooks.openWallSwitchScreen = opened::add;
        w.player(null, true).useOnBlock(sw, class_2350.field_11036);
        assertFalse(on(sw));
        // The client half: once a client level is set, a sneaking client player's use hands the
        // switch position to the hook, here after its channel has been set to 1.
        class_638 client = new class_638();
        w.level.clientLevel = client;
        w.level.method_8652(sw, w.at(sw).method_11657(WallSwitch.CHANNEL, 1), 3);
        class_746 clientPlayer = new class_746(client);
        clientPlayer.method_5660(true);
        clientPlayer.useOnBlock(sw, class_2350.field_11036);
        assertEquals(List.of(sw), opened);
    }

    @Test
    void channelsMatchMirrorAndClaimLights() {
        // A channel-3 switch lights only the channel-3 light; l5 at channel 5 and l0 at channel 0
        // stay off.
        class_2338 s3 = wallSwitch(BlockInit.WALL_SWITCH, 0, 3);
        class_2338 l3 = light(2, 0, 3), l5 = light(-2, 0, 5), l0 = light(0, 2, 0);
        click(s3);
        assertTrue(on(l3));
        assertFalse(on(l5) || on(l0));

        // two channel-2 switches far apart mirror each other and their lights
        class_2338 a = wallSwitch(BlockInit.WALL_SWITCH, 40, 2), b = wallSwitch(BlockInit.SMART_WALL_SWITCH, 200, 2);
        // Each light is 2 from its own switch but 160 from the other, so what mirrors them is the
        // shared channel and not the radius.
        class_2338 la = light(42, 0, 2), lb = light(202, 0, 2);
        click(a);
        assertTrue(on(b) && on(la) && on(lb));
        // Clicking b, which is on after the mirror, turns both switches and both lights off.
        click(b);
        assertFalse(on(a) || on(la) || on(lb));

        // a light linked by a channel-4 switch answers no channel-0 radius switch
        class_2338 owner = wallSwitch(BlockInit.WALL_SWITCH, 80, 4), claimed = light(82, 0, 0), free = light(86, 0, 0);
        ((WallSwitchBlockEntity) w.level.method_8321(owner)).toggleLink(claimed);
        click(wallSwitch(BlockInit.WALL_SWITCH, 84, 0));
        assertTrue(on(free));
        assertFalse(on(claimed));
    }

    @Test
    void redstoneActsByModeAndSwitchDataSurvivesSave() {
        class_2338 sw = wallSwitch(BlockInit.WALL_SWITCH, 0, 0), l = light(2, 0, 0);
        WallSwitchBlockEntity be = (WallSwitchBlockEntity) w.level.method_8321(sw);
        // FOLLOW: power 15 turns the switch and its radius light on and sets POWERED, and power 0
        // clears all three.
        w.level.setRedstonePower(sw, 15);
        assertTrue(on(sw) && on(l) && w.get(sw, WallSwitch.POWERED));
        w.level.setRedstonePower(sw, 0);
        assertFalse(on(sw) || on(l) || w.get(sw, WallSwitch.POWERED));
        be.setRedstoneMode(RedstoneMode.INVERT);
        w.level.setRedstonePower(sw, 15);
        assertFalse(on(sw));
        w.level.setRedstonePower(sw, 0);
        assertTrue(on(sw) && on(l));
        // IGNORE leaves the switch on, as INVERT had left it, while POWERED still follows the
        // power level.
        be.setRedstoneMode(RedstoneMode.IGNORE);
        w.level.setRedstonePower(sw, 15);
        assertTrue(on(sw) && w.get(sw, WallSwitch.POWERED));

        // next wraps from the last mode back to FOLLOW, and an unknown id falls back to FOLLOW.
        assertEquals(RedstoneMode.FOLLOW, RedstoneMode.IGNORE.next());
        assertEquals(RedstoneMode.INVERT, RedstoneMode.byId("invert"));
        assertEquals(RedstoneMode.FOLLOW, RedstoneMode.byId("bogus"));
        // In both cases shown, IGNORE.apply returns its second argument.
        assertTrue(RedstoneMode.IGNORE.apply(false, true) && !RedstoneMode.IGNORE.apply(true, false));

        // Radius, links and redstone mode are saved with method_38244 and read into a new entity
        // for the same position and state through method_58690.
        be.setRadius(7);
        be.toggleLink(l);
        WallSwitchBlockEntity loaded = new WallSwitchBlockEntity(sw, w.at(sw));
        loaded.method_58690(be.method_38244(class_7225.class_7874.EMPTY), class_7225.class_7874.EMPTY);
        assertEquals(List.of(l), List.copyOf(loaded.linkedLights()));
        assertEquals(7, loaded.radius());
        assertEquals(RedstoneMode.IGNORE, loaded.redstoneMode());
    }

    @Test
    void smartSwitchLightsOneByOneNearestFirst() {
        // The lights are 3, 1 and 2 from the switch, so the sequence goes to index 1, then 2, then
        // 0, by distance.
        class_2338 sw = wallSwitch(BlockInit.SMART_WALL_SWITCH, 0, 0);
        ((SmartWallSwitchBlockEntity) w.level.method_8321(sw)).setSequenceDelay(2);
        List<class_2338> lights = List.of(light(3, 0, 0), light(0, 1, 0), light(-2, 0, 0));
        click(sw);
        StringBuilder lit = new StringBuilder();
        for (int t = 0; t < 7; t++) {
            w.ticks(1);
            lit.append(lights.stream().map(p -> on(p) ? "1" : "0").reduce("", String::concat)).append(' ');
        }
        // With a delay of 2 each light follows the last 3 ticks later: the nearest is lit at tick
        // 1, the next at tick 4 and the farthest at tick 7.
        assertEquals("010 010 010 011 011 011 111 ", lit.toString());
    }

    @Test
    void smartSwitchScheduleFiresAsDayTimePasses() {
        // NIGHT turns the switch on and SUNRISE turns it off; the schedule is checked on the
        // switch's own 20-tick rhythm.
        class_2338 sw = wallSwitch(BlockInit.SMART_WALL_SWITCH, 0, 0), l = light(2, 0, 0);
        ((SmartWallSwitchBlockEntity) w.level.method_8321(sw)).setSchedule(TimeOfDay.NIGHT, TimeOfDay.SUNRISE);
        w.level.setTimeOfDay(12950);
        w.ticks(59);
        assertFalse(on(sw));
        w.ticks(1); // checked each 20 ticks: 12990 -> 13010
        assertTrue(on(sw) && on(l));
        // 22970 is checked as 22990, still before SUNRISE; the next check at 23010 turns the
        // switch and light off and plays switchOff.
        w.level.setTimeOfDay(22970);
        w.ticks(20);
        assertTrue(on(sw));
        w.ticks(20); // 22990 -> 23010
        assertFalse(on(sw) || on(l));
        assertEquals(ModSounds.switchOff, lastSoundAt(sw));
    }

    @Test
    void dueActionServesEachCrossingOnce() {
        // dueAction is called directly with day times, and null means nothing is due; the first
        // call has no earlier time to compare with.
        var be = new SmartWallSwitchBlockEntity(new class_2338(0, 0, 0), BlockInit.SMART_WALL_SWITCH.method_9564());
        be.setSchedule(TimeOfDay.NOON, TimeOfDay.SUNRISE);
        assertNull(be.dueAction(22000)); // baseline
        // From 22000 to 24500 the time wraps past the day's end and crosses SUNRISE but not NOON,
        // so the off action is due once.
        assertEquals(false, be.dueAction(24500)); // wrapped past sunrise, not noon
        assertNull(be.dueAction(24500));
        assertEquals(true, be.dueAction(6000)); // the end of the range counts
        assertNull(be.dueAction(6001));
        be.setSchedule(TimeOfDay.NIGHT, TimeOfDay.MIDNIGHT);
        // -5000 is read as 19000; since 6001 both NIGHT and MIDNIGHT were crossed, and the on
        // action is the one returned.
        assertEquals(true, be.dueAction(-5000)); // 19000: both crossed, on wins
    }
}
