/*
 * Exercises the cable item in a fresh Host level for each test. A use on a wall switch starts a
 * linking mode stored on the stack. Later uses on lights within reach then link or unlink them in
 * the switch's block entity, and a use with method_5660(true) ends the mode. While linking, linked
 * lights are marked with particles every 20 ticks. The mode also ends when the switch is gone or
 * the cable is in neither hand.
 */
package com.peldefen.nightlights.items;

import com.peldefen.nightlights.blocks.LightCatalog;
import com.peldefen.nightlights.blocks.custom.AbstractNightLight;
import com.peldefen.nightlights.blocks.entity.WallSwitchBlockEntity;
import com.peldefen.nightlights.init.BlockInit;
import com.peldefen.nightlights.init.ItemInit;
import com.peldefen.nightlights.items.custom.Cable;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.peldefen.nightlights.items.Host.lastMessage;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CableTest {
    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    @Test
    void linksLightsOfALoadedSwitchAndMarksThem() {
        class_3218 level = Host.level();
        // Host.put places blocks at y=1 on the stone floor, so the switch is at (0,1,0), near at
        // (5,1,5) and far at (6,1,0).
        class_2338 sw = Host.put(level, 0, 0, BlockInit.WALL_SWITCH);
        class_2338 near = Host.put(level, 5, 5, LightCatalog.MODERN_LIGHT_0.block());
        class_2338 far = Host.put(level, 6, 0, LightCatalog.MODERN_LIGHT_1.block());
        WallSwitchBlockEntity be = (WallSwitchBlockEntity) level.method_8321(sw);
        class_3222 player = Host.player(level, ItemInit.CABLE);
        class_1799 cable = player.method_6047();

        // Using a light before any switch is chosen only reports no_switch.
        player.useOnBlock(near, class_2350.field_11043);
        assertEquals("item.nightlights.cable.no_switch[]", lastMessage(player));
        assertEquals(List.of("item.nightlights.cable.tip.start[]", "item.nightlights.cable.tip.reach[]"), Host.tooltip(cable));

        player.useOnBlock(sw, class_2350.field_11043);
        // The arguments are 0 and 5; 5 is the same reach that too_far reports later.
        assertEquals("item.nightlights.cable.mode_on[0, 5]", lastMessage(player));
        assertEquals(sw, Cable.getLinkingSwitch(cable));
        assertTrue(cable.method_7958());
        // The active tip's arguments 0, 1, 0 are the chosen switch's coordinates.
        assertEquals("item.nightlights.cable.tip.active[0, 1, 0]", Host.tooltip(cable).getFirst());

        player.useOnBlock(far, class_2350.field_11043);
        // Near is 5 off on both x and z (about 7.07 in a straight line) yet links below, while far
        // is 6 off on x alone and is refused; so the reach of 5 is not a straight-line limit.
        assertEquals("item.nightlights.cable.too_far[5]", lastMessage(player));
        player.useOnBlock(near, class_2350.field_11043);
        // The argument 1 is the switch's link count after this link.
        assertEquals("item.nightlights.cable.linked[1]", lastMessage(player));
        assertEquals(Set.of(near), be.linkedLights());
        assertEquals(class_2398.field_11211, level.particles.getLast().type());
        // The light's own use passed to the cable: it did not switch on.
        assertFalse(level.method_8320(near).method_11654(AbstractNightLight.ACTIVATED));
        // A candle is never linked.
        class_2338 candle = Host.put(level, 1, 3, LightCatalog.MEDIEVAL_LIGHT_7.block());
        player.useOnBlock(candle, class_2350.field_11043);
        // The candle use left the linked set as it was.
        assertEquals(Set.of(near), be.linkedLights());
        assertFalse(level.method_8320(candle).method_11654(AbstractNightLight.ACTIVATED));

        // Every 20 ticks, while held, the linked lights are marked.
        level.particles.clear();
        // Nineteen ticks give no particles. The twentieth does, at the centre of near: 5 + 0.5 on
        // both x and z.
        for (int i = 0; i < 19; i++) level.tick();
        assertTrue(level.particles.isEmpty());
        level.tick();
        assertTrue(level.particles.stream().anyMatch(p -> p.type() == class_2398.field_11207 && p.x() == 5.5 && p.z() == 5.5));

        // Using an already linked light again removes it, and the count drops to 0.
        player.useOnBlock(near, class_2350.field_11043);
        assertEquals("item.nightlights.cable.unlinked[0]", lastMessage(player));
        assertTrue(be.linkedLights().isEmpty());

        player.method_5660(true);
        // With method_5660(true), the use ends linking even though it targets a light, and the
        // stack's method_7958 flag goes back to false.
        player.useOnBlock(near, class_2350.field_11043);
        assertEquals("item.nightlights.cable.mode_off[]", lastMessage(player));
        assertNull(Cable.getLinkingSwitch(cable));
        assertFalse(cable.method_7958());
    }

    @Test
    void linkingEndsWhenTheSwitchIsGoneOrTheCableLeavesTheHands() {
        class_3218 level = Host.level();
        class_2338 sw = Host.put(level, 0, 0, BlockInit.WALL_SWITCH);
        class_2338 light = Host.put(level, 2, 0, LightCatalog.MODERN_LIGHT_0.block());
        class_3222 player = Host.player(level, ItemInit.CABLE);
        class_1799 cable = player.method_6047();

        player.useOnBlock(sw, class_2350.field_11043);
        level.method_8652(sw, class_2246.field_10124.method_9564(), 3);
        // Removing the switch is only noticed at the next use, which reports switch_gone and
        // clears the stored switch.
        player.useOnBlock(light, class_2350.field_11043);
        assertEquals("item.nightlights.cable.switch_gone[]", lastMessage(player));
        assertNull(Cable.getLinkingSwitch(cable));

        // A new switch in the same place is chosen again, so the hand checks below start from an
        // active mode.
        Host.put(level, 0, 0, BlockInit.WALL_SWITCH);
        player.useOnBlock(sw, class_2350.field_11043);
        level.tick();
        assertTrue(cable.method_7958(), "still held");
        player.method_6122(class_1268.field_5810, cable); // to the off hand: still held
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        level.tick();
        assertTrue(cable.method_7958(), "held in the off hand");
        player.method_6122(class_1268.field_5810, class_1799.field_8037);
        player.method_31548().field_7547.set(5, cable); // no longer in a hand
        // A tick, not a use, ends the mode once the cable sits only in the inventory, and it also
        // sends mode_off.
        level.tick();
        assertNull(Cable.getLinkingSwitch(cable));
        assertEquals("item.nightlights.cable.mode_off[]", lastMessage(player));
    }
}
