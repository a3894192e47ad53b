/*
 * Plays through lights on a test World. Players use blocks with an empty hand, while sneaking or
 * while holding an item; blocks are placed and removed; random and client display ticks run. The
 * tests then read back block state properties, luminance, outline shapes, stack counts, sounds,
 * message keys and particles. The mod starts once for the class from the static temporary config
 * folder, while each test gets a new World through the instance field. Candles are left out of the
 * click and outline checks and tested on their own, since an empty hand only puts them out.
 */
package com.peldefen.nightlights.blocks;

import com.peldefen.nightlights.blocks.custom.AbstractNightLight;
import com.peldefen.nightlights.blocks.custom.DimmableLight;
import com.peldefen.nightlights.blocks.custom.DyeableNightLightBlock;
import com.peldefen.nightlights.blocks.custom.EmergencyLight;
import com.peldefen.nightlights.client.TintIndex;
import com.peldefen.nightlights.init.BlockInit;
import com.peldefen.nightlights.init.ItemInit;
import com.peldefen.nightlights.sound.ModSounds;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1588;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3612;
import net.minecraft.class_638;
import net.minecraft.class_9275;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static com.peldefen.nightlights.blocks.custom.AbstractNightLight.ACTIVATED;
import static com.peldefen.nightlights.blocks.custom.AbstractNightLight.FACING;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Lights used, placed, dyed, dimmed, in auto mode and burning. */
class LightsTest {
    @TempDir static Path config;
    /**
     * JUnit makes a new test instance per method by default, so placed blocks and recorded sounds
     * do not carry over between tests.
     */
    final World w = new World();

    @BeforeAll
    static void start() {
        World.startMod(config);
    }

    @Test
    void clickTogglesLightsSneakCyclesChannelCablePasses() {
        // The two named blocks are expected at 15, then every non-candle catalog light joins with
        // its own lightLevel; a catalog block already present keeps its place and takes the new
        // value.
        Map<class_2248, Integer> levels = new LinkedHashMap<>(Map.of(BlockInit.MODERN_LIGHT_10, 15, BlockInit.WOODEN_LAMP_RED, 15));
        for (LightCatalog light : LightCatalog.values()) if (!light.isCandle()) levels.put(light.block(), light.lightLevel());
        class_3222 hand = w.player(null, false);
        // x += 2 runs before each put, so the first argument goes 4, 6, 8 and on.
        int x = 2;
        for (var e : levels.entrySet()) {
            class_2338 pos = w.put(x += 2, 0, e.getKey().method_9564());
            // The first use must give the expected luminance and the second must bring it back to
            // 0, so one use is one toggle.
            hand.useOnBlock(pos, class_2350.field_11036);
            assertEquals(e.getValue(), w.at(pos).method_26213(), e.getKey().toString());
            hand.useOnBlock(pos, class_2350.field_11036);
            assertEquals(0, w.at(pos).method_26213());
        }
        assertEquals(ModSounds.lightOn, w.level.sounds.getLast().sound());

        class_2338 pos = w.put(0, 3, LightCatalog.MODERN_LIGHT_1.block().method_9564());
        class_3222 sneak = w.player(null, true);
        // i % 9 traces CHANNEL through 1 to 8 and back to 0 on the ninth use; uses 1 to 8 report
        // channel.set and the ninth reports channel.none, each on the action bar.
        for (int i = 1; i <= 9; i++) {
            sneak.useOnBlock(pos, class_2350.field_11036);
            assertEquals(i % 9, w.get(pos, AbstractNightLight.CHANNEL));
            assertEquals(i < 9 ? "block.nightlights.channel.set" : "block.nightlights.channel.none", World.lastKey(sneak));
            assertTrue(sneak.messages.getLast().actionBar());
        }
        class_2680 before = w.at(pos);
        w.player(ItemInit.CABLE, false).useOnBlock(pos, class_2350.field_11036);
        // assertSame on the whole state means the cable use changed nothing, not even another
        // property.
        assertSame(before, w.at(pos));
    }

    @Test
    void placingFacesSupportWaterAndDrop() {
        class_2338 wall = new class_2338(0, 1, 0);
        w.level.method_8652(wall, class_2246.field_10340.method_9564(), 3);
        class_3222 p = w.player(LightCatalog.MODERN_LIGHT_0.block(), false);
        p.method_36456(180); // looking north
        // Clicking the stone's field_11043 face puts the light in the neighbour on that side, with
        // FACING equal to the clicked face and the SMALL_DOME outline for that facing.
        p.useOnBlock(wall, class_2350.field_11043);
        class_2338 light = wall.method_10095();
        assertEquals(class_2350.field_11043, w.get(light, FACING));
        assertFalse(w.get(light, AbstractNightLight.WATERLOGGED));
        assertSame(LightShapes.SMALL_DOME.get(class_2350.field_11043), w.at(light).method_26218(w.level, light));

        // on the light's own top: the dome's top is no support
        p.useOnBlock(light, class_2350.field_11036);
        assertTrue(w.at(light.method_10084()).method_26215());
        assertEquals(3, p.method_6047().method_7947());

        // into water, against the wall's east side
        class_2338 wet = wall.method_10078();
        w.level.method_8652(wet, class_2246.field_10382.method_9564(), 3);
        // The water is set first, so the light placed into that cell reports WATERLOGGED true and
        // faces the clicked field_11034 side.
        p.useOnBlock(wall, class_2350.field_11034);
        assertTrue(w.get(wet, AbstractNightLight.WATERLOGGED));
        assertEquals(class_2350.field_11034, w.get(wet, FACING));
        class_2338 strip = w.put(0, 6, BlockInit.MODERN_LIGHT_10.method_9564().method_11657(AbstractNightLight.WATERLOGGED, true));
        // Setting stone beside the waterlogged strip is a neighbour change, and that change must
        // schedule a water tick at the strip.
        w.level.method_8652(strip.method_10078(), class_2246.field_10340.method_9564(), 3);
        assertTrue(w.level.isTickScheduled(strip, class_3612.field_15910)); // its water flows on

        // a candle on the floor turns back toward the player
        class_2338 floor = new class_2338(5, 0, 5);
        w.level.method_8652(floor, class_2246.field_10340.method_9564(), 3);
        class_3222 c = w.player(LightCatalog.MEDIEVAL_LIGHT_7.block(), false);
        c.method_36456(-90); // looking east
        c.useOnBlock(floor, class_2350.field_11036);
        // FACING comes out field_11039 although the clicked face was field_11036, so this candle's
        // facing follows the player's yaw rather than the clicked face.
        assertEquals(class_2350.field_11039, w.get(floor.method_10084(), FACING));

        // the wall goes: the lights it held drop, the candle on its own floor stays
        w.level.method_8652(wall, class_2246.field_10124.method_9564(), 3);
        assertTrue(w.at(light).method_26215());
        assertTrue(w.at(wet).method_26215());
        assertFalse(w.at(floor.method_10084()).method_26215());
    }

    @Test
    void everyCatalogOutlineRestsOnItsSupport() {
        for (LightCatalog light : LightCatalog.values()) {
            if (light.isCandle()) continue;
            for (class_2350 facing : class_2350.values()) {
                // The switch turns the support side from Placement.CLICKED_FACE into the bounding
                // box's distance from that face of the cell. For example, field_11033 gives
                // field_1322 itself, and a field_11043 light, supported on field_11035, needs 1
                // minus field_1324 to be 0.
                class_238 b = light.block().method_9564().method_11657(FACING, facing).method_26218(w.level, new class_2338(0, 0, 0)).method_1107();
                double gap = switch (Placement.CLICKED_FACE.support(facing)) {
                    case field_11033 -> b.field_1322;
                    case field_11036 -> 1 - b.field_1325;
                    case field_11043 -> b.field_1321;
                    case field_11035 -> 1 - b.field_1324;
                    case field_11039 -> b.field_1323;
                    case field_11034 -> 1 - b.field_1320;
                };
                assertEquals(0, gap, 1e-9, light + " facing " + facing);
            }
        }
    }

    @Test
    void supportRules() {
        class_2338 pos = new class_2338(0, 1, 0);
        // With no support direction the check passes even with nothing around; asking for
        // field_11033 fails while the cell below is empty.
        assertTrue(LightSupport.canSurvive(w.level, pos, null));
        assertFalse(LightSupport.canSurvive(w.level, pos, class_2350.field_11033));
        class_2680 air = class_2246.field_10124.method_9564(), light = LightCatalog.MODERN_LIGHT_0.block().method_9564();
        // The result is null when the second argument is field_11043 and the last is field_11033,
        // even with nothing around. It is air when both are field_11033 and the cell below is
        // empty, and null again once stone sits below.
        assertNull(LightSupport.dropIfUnsupported(light, class_2350.field_11043, w.level, pos, class_2350.field_11033));
        assertEquals(air, LightSupport.dropIfUnsupported(light, class_2350.field_11033, w.level, pos, class_2350.field_11033));
        w.level.method_8652(pos.method_10074(), class_2246.field_10340.method_9564(), 3);
        assertNull(LightSupport.dropIfUnsupported(light, class_2350.field_11033, w.level, pos, class_2350.field_11033));
        // For the same field_11043 facing, HORIZONTAL answers field_11033 and CLICKED_FACE answers
        // field_11035.
        assertEquals(class_2350.field_11033, Placement.HORIZONTAL.support(class_2350.field_11043));
        assertEquals(class_2350.field_11035, Placement.CLICKED_FACE.support(class_2350.field_11043));
    }

    @Test
    void dyeRecoloursLightsAndSmartSwitch() {
        class_2338 light = w.put(0, 2, LightCatalog.MODERN_LIGHT_4.block().method_9564());
        class_2338 smart = w.put(2, 2, BlockInit.SMART_WALL_SWITCH.method_9564());
        class_3222 p = w.player(class_1802.field_8264, false);
        // The same dye use recolours both the light and the smart switch to COLOR field_7964. The
        // DYED tint equals that colour's method_7787, and EMISSIVE stays -1.
        for (class_2338 pos : List.of(light, smart)) {
            p.useOnBlock(pos, class_2350.field_11036);
            assertEquals(class_1767.field_7964, w.get(pos, DyeableNightLightBlock.COLOR));
            assertEquals(class_1767.field_7964.method_7787(), DyeableNightLightBlock.tintOf(w.at(pos), TintIndex.DYED));
            assertEquals(-1, DyeableNightLightBlock.tintOf(w.at(pos), TintIndex.EMISSIVE));
        }
        assertEquals(2, p.method_6047().method_7947());
        assertFalse(w.get(light, ACTIVATED)); // the dye did not toggle it
        int sounds = w.level.sounds.size();
        p.useOnBlock(light, class_2350.field_11036); // same colour again
        // The unchanged count and sound list size show that a repeat of the same colour takes no
        // item and plays no sound.
        assertEquals(2, p.method_6047().method_7947());
        assertEquals(sounds, w.level.sounds.size());

        // With field_7477 set, a fresh one-item stack of field_8345 recolours the light to
        // field_7966 and still holds 1 afterwards, so the use consumed nothing.
        p.method_31549().field_7477 = true;
        p.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8345));
        p.useOnBlock(light, class_2350.field_11036);
        assertEquals(class_1767.field_7966, w.get(light, DyeableNightLightBlock.COLOR));
        assertEquals(1, p.method_6047().method_7947());

        // a light item carrying a colour (as the light_dye recipe makes it) is placed in that colour
        class_1799 green = new class_1799(LightCatalog.MODERN_LIGHT_4.block());
        // The COLOR value rides on the stack's block state component, and tintOfStack reads it
        // back as field_7942's method_7787.
        green.method_57379(class_9334.field_49623, class_9275.field_49284.method_57420(DyeableNightLightBlock.COLOR, class_1767.field_7942));
        assertEquals(class_1767.field_7942.method_7787(), DyeableNightLightBlock.tintOfStack(green));
        p.method_6122(class_1268.field_5808, green);
        // The click lands on the field_11039 face of the block below the light, so the new light
        // goes to light.method_10074().method_10067() with the stack's colour field_7942.
        p.useOnBlock(light.method_10074(), class_2350.field_11039);
        assertEquals(class_1767.field_7942, w.get(light.method_10074().method_10067(), DyeableNightLightBlock.COLOR));
    }

    @Test
    void dimmableStepsLevelsAndFollowsSwitch() {
        class_2338 pos = w.put(1, 0, BlockInit.DIMMABLE_LIGHT.method_9564());
        class_3222 p = w.player(null, false);
        int[] luminance = {5, 10, 15, 0};
        // Uses step LIGHT_LEVEL through 1, 2, 3 and back to 0. They give luminance 5, 10, 15 and
        // 0, and message keys level_1, level_2, level_3 and level_0.
        for (int i = 1; i <= 4; i++) {
            p.useOnBlock(pos, class_2350.field_11036);
            assertEquals(i % 4, w.get(pos, DimmableLight.LIGHT_LEVEL));
            assertEquals(luminance[i - 1], w.at(pos).method_26213());
            assertEquals("block.nightlights.dimmable_light.level_" + i % 4, World.lastKey(p));
        }
        p.useOnBlock(pos, class_2350.field_11036);
        // After a plain use sets level 1, a sneaking use brings it to 0.
        w.player(null, true).useOnBlock(pos, class_2350.field_11036);
        assertEquals(0, w.get(pos, DimmableLight.LIGHT_LEVEL));

        class_2338 sw = w.put(-1, 0, BlockInit.WALL_SWITCH.method_9564());
        // Using the wall switch sets the dimmable light to level 3, the highest, and using it
        // again sets it to 0.
        p.useOnBlock(sw, class_2350.field_11036);
        assertEquals(3, w.get(pos, DimmableLight.LIGHT_LEVEL));
        p.useOnBlock(sw, class_2350.field_11036);
        assertEquals(0, w.get(pos, DimmableLight.LIGHT_LEVEL));
    }

    @Test
    void emergencyLightFollowsHostilesInAutoAndClicksInManual() {
        class_2338 pos = w.put(0, 0, BlockInit.EMERGENCY_LIGHT.method_9564());
        class_1588 mob = new class_1588(w.level);
        // The class_1588's x moves from 16.9 to 17.5, on either side of the 16 limit, and each
        // random tick recomputes ACTIVATED from where it stands.
        mob.method_5814(16.9, 1, 0.5); // within 16 of the light's cube
        w.level.method_8649(mob);
        w.level.randomTick(pos);
        assertTrue(w.get(pos, ACTIVATED));
        mob.method_5814(17.5, 1, 0.5);
        w.level.randomTick(pos);
        assertFalse(w.get(pos, ACTIVATED));

        class_3222 p = w.player(null, false);
        // In AUTO a plain click leaves ACTIVATED as the last random tick set it, while a sneaking
        // click turns AUTO off and reports mode_manual.
        p.useOnBlock(pos, class_2350.field_11036); // AUTO: a click changes nothing
        assertFalse(w.get(pos, ACTIVATED));
        class_3222 s = w.player(null, true);
        s.useOnBlock(pos, class_2350.field_11036);
        assertFalse(w.get(pos, EmergencyLight.AUTO));
        assertEquals("block.nightlights.emergency_light.mode_manual", World.lastKey(s));
        p.useOnBlock(pos, class_2350.field_11036);
        assertTrue(w.get(pos, ACTIVATED));
        w.level.randomTick(pos); // manual: no mob nearby, yet it stays on
        assertTrue(w.get(pos, ACTIVATED));
        s.useOnBlock(pos, class_2350.field_11036);
        assertEquals("block.nightlights.emergency_light.mode_auto", World.lastKey(s));
    }

    @Test
    void candleFlamesFollowPatternAndFacing() {
        class_638 client = new class_638();
        // Attaching a client level lets displayTick run and collect particles apart from the
        // server level's list.
        w.level.clientLevel = client;
        class_2680 candle = LightCatalog.MEDIEVAL_LIGHT_5.block().method_9564().method_11657(ACTIVATED, true);
        class_2338 north = w.put(0, 0, candle);
        class_2338 east = w.put(3, 0, candle.method_11657(FACING, class_2350.field_11034));
        class_2338 off = w.put(6, 0, candle.method_11657(ACTIVATED, false));
        client.displayTick(north);
        client.displayTick(off);
        // Only three offsets appear after ticking both the lit and the unlit candle, so the unlit
        // one emits no flame; the lit one spreads its flames at 0.5, 0.125 and 0.875 along x.
        assertEquals(List.of(0.5, 0.125, 0.875), client.particles.stream().map(f -> f.x()).toList());
        client.particles.clear();
        client.displayTick(east);
        // Facing field_11034 moves the same three offsets onto z, so the flame pattern turns with
        // FACING.
        assertEquals(List.of(0.5, 0.125, 0.875), client.particles.stream().map(f -> f.z()).toList());
        assertTrue(client.particles.stream().allMatch(f -> f.type() == class_2398.field_11240 && f.dy() > 0));
        assertTrue(w.level.particles.isEmpty());

        // an empty hand only puts a candle out; flint and steel lights it
        class_3222 p = w.player(null, false);
        p.useOnBlock(off, class_2350.field_11036);
        assertFalse(w.get(off, ACTIVATED));
        p.useOnBlock(north, class_2350.field_11036);
        assertFalse(w.get(north, ACTIVATED));
        w.player(class_1802.field_8884, false).useOnBlock(north, class_2350.field_11036);
        assertTrue(w.get(north, ACTIVATED));
    }
}
