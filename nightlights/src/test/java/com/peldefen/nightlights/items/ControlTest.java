/*
 * Exercises the control item, which keeps a set of light positions on its stack. With
 * method_5660(true), a use on a light adds or removes it, and a use on anything else fires the
 * group. Without the flag, useItem or a use on a plain block switches the whole group on and off
 * in turn, with a sound at the player. Lights that are gone are dropped when the group fires. In a
 * level where no position holds a light, the set is kept and none_loaded is reported.
 */
package com.peldefen.nightlights.items;

import com.peldefen.nightlights.blocks.LightCatalog;
import com.peldefen.nightlights.blocks.custom.AbstractNightLight;
import com.peldefen.nightlights.init.ItemInit;
import com.peldefen.nightlights.items.custom.Control;
import com.peldefen.nightlights.sound.ModSounds;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.peldefen.nightlights.items.Host.lastMessage;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ControlTest {
    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    /**
     * Reads ACTIVATED from the block state at pos; the test uses it to see whether a light is on.
     */
    private static boolean on(class_3218 level, class_2338 pos) {
        return level.method_8320(pos).method_11654(AbstractNightLight.ACTIVATED);
    }

    @Test
    void switchesItsGroupOnThenOffAndDropsLightsThatAreGone() {
        class_3218 level = Host.level();
        class_2338 a = Host.put(level, 2, 0, LightCatalog.MODERN_LIGHT_0.block());
        class_2338 b = Host.put(level, 4, 0, LightCatalog.MEDIEVAL_LIGHT_1.block());
        class_2338 candle = Host.put(level, 6, 0, LightCatalog.MEDIEVAL_LIGHT_7.block());
        class_3222 player = Host.player(level, ItemInit.CONTROL);
        class_1799 control = player.method_6047();

        // With the set still empty, firing the group only reports nothing_linked.
        player.useItem();
        assertEquals("item.nightlights.control.nothing_linked[]", lastMessage(player));

        player.method_5660(true);
        player.useOnBlock(candle, class_2350.field_11043); // not controllable: the click fires the empty group
        assertEquals("item.nightlights.control.nothing_linked[]", lastMessage(player));
        player.useOnBlock(a, class_2350.field_11043);
        player.useOnBlock(b, class_2350.field_11043);
        assertEquals("item.nightlights.control.linked[2]", lastMessage(player));
        // A second use on a unlinks it and the count falls to 1; the third links it back, so each
        // use toggles membership.
        player.useOnBlock(a, class_2350.field_11043);
        assertEquals("item.nightlights.control.unlinked[1]", lastMessage(player));
        player.useOnBlock(a, class_2350.field_11043);
        assertEquals(Set.of(a, b), Control.getLights(control));
        // The first tooltip line after the name gives the group size.
        assertEquals("item.nightlights.control.tip.count[2]", Host.tooltip(control).getFirst());

        player.method_5660(false);
        player.useItem();
        // The first firing turns every linked light on and reports 2.
        assertEquals("item.nightlights.control.activated[2]", lastMessage(player));
        assertTrue(on(level, a) && on(level, b));
        assertEquals(ModSounds.switchOn, level.sounds.getLast().sound());
        // The sound plays at the player's block position, not at the lights.
        assertEquals(player.method_24515(), level.sounds.getLast().pos());

        player.useOnBlock(new class_2338(0, 0, 0), class_2350.field_11036); // a plain block
        // Without method_5660(true), a use on a non-light block fires the group like useItem, and
        // as the second firing it turns both lights off.
        assertEquals("item.nightlights.control.deactivated[2]", lastMessage(player));
        assertTrue(!on(level, a) && !on(level, b));
        assertEquals(ModSounds.switchOff, level.sounds.getLast().sound());

        level.method_8652(b, class_2246.field_10124.method_9564(), 3);
        // With b removed, the next firing counts only a and drops b from the stored set; this
        // firing switches on again.
        player.useItem();
        assertEquals("item.nightlights.control.activated[1]", lastMessage(player));
        assertEquals(Set.of(a), Control.getLights(control));

        // in another dimension the block at a's place is not a: the group stays as it is
        class_3218 nether = new class_3218(level.method_8503(), class_1937.field_25180);
        nether.method_8652(a, class_2246.field_10340.method_9564(), 3);
        class_3222 traveller = Host.player(nether, ItemInit.CONTROL);
        // The same stack moves to a player in the nether level, where stone sits at a's position.
        traveller.method_6122(class_1268.field_5808, control);
        traveller.useItem();
        assertEquals("item.nightlights.control.none_loaded[]", lastMessage(traveller));
        assertEquals(Set.of(a), Control.getLights(control));

        player.method_5660(true);
        player.useItem();
        // With method_5660(true), useItem empties the set, and the tooltip then shows count 0 and
        // the two usage hints.
        assertEquals("item.nightlights.control.cleared[]", lastMessage(player));
        assertEquals(List.of("item.nightlights.control.tip.count[0]", "item.nightlights.control.tip.use[]",
                "item.nightlights.control.tip.link[]"), Host.tooltip(control));
    }
}
