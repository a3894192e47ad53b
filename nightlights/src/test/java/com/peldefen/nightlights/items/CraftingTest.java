/*
 * Builds each special recipe from its registered serializer and runs it on 3x3 grids made by grid.
 * Control copy needs exactly one control with lights, one blank control and nothing else. Its
 * result gets the source's lights in the same order, and the source comes back as a leftover in
 * its slot. Light dye needs exactly one dyeable light item and one dye whose colour differs from
 * the item's. The last part places the dyed item and checks COLOR on the placed block.
 */
package com.peldefen.nightlights.items;

import com.peldefen.nightlights.blocks.LightCatalog;
import com.peldefen.nightlights.blocks.custom.DyeableNightLightBlock;
import com.peldefen.nightlights.init.BlockInit;
import com.peldefen.nightlights.init.ItemInit;
import com.peldefen.nightlights.items.custom.Control;
import com.peldefen.nightlights.recipe.ControlCopyRecipe;
import com.peldefen.nightlights.recipe.LightDyeRecipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1767;
import net.minecraft.class_1769;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_1866;
import net.minecraft.class_1935;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9694;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CraftingTest {
    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    /** The recipe as the game makes it from its registered serializer. */
    @SuppressWarnings("unchecked")
    private static <T extends class_1852> T recipe(Object serializer) {
        // The unchecked cast lets the caller pick the recipe type by assignment; a serializer of
        // another type fails only at that assignment.
        return ((class_1866<T>) serializer).create(class_7710.field_40254);
    }

    /** A 3x3 grid with the stacks in its first slots. */
    private static class_9694 grid(Object... stacks) {
        List<class_1799> slots = new ArrayList<>();
        // Stacks are used as given, so a stack's data such as its linked lights is kept; any other
        // argument is cast to class_1935 and wrapped in a new stack.
        for (Object s : stacks) slots.add(s instanceof class_1799 stack ? stack : new class_1799((class_1935) s));
        while (slots.size() < 9) slots.add(class_1799.field_8037);
        return class_9694.method_59986(3, 3, slots);
    }

    @Test
    void controlCopyCopiesTheLightsOntoABlankControlAndKeepsTheSource() {
        class_3218 level = Host.level();
        class_2338 a = Host.put(level, 2, 0, LightCatalog.MODERN_LIGHT_0.block());
        class_2338 b = Host.put(level, 4, 0, LightCatalog.MODERN_LIGHT_1.block());
        class_3222 player = Host.player(level, ItemInit.CONTROL);
        player.method_5660(true);
        player.useOnBlock(a, class_2350.field_11043);
        player.useOnBlock(b, class_2350.field_11043);
        class_1799 source = player.method_6047();
        ControlCopyRecipe recipe = recipe(ControlCopyRecipe.SERIALIZER);

        // The source sits in the second slot with an empty slot before it, so the match must not
        // depend on position.
        class_9694 input = grid(class_1799.field_8037, source, ItemInit.CONTROL);
        assertTrue(recipe.method_8115(input, level));
        class_1799 copy = recipe.method_8116(input, class_7225.class_7874.EMPTY);
        assertSame(ItemInit.CONTROL, copy.method_7909());
        // List.copyOf keeps each set's iteration order, so this also checks that the order of the
        // lights carries over.
        assertEquals(List.copyOf(Control.getLights(source)), List.copyOf(Control.getLights(copy)));
        var left = recipe.method_8111(input);
        // The remainder list holds the source, still with a then b, in slot 1, so crafting does
        // not use up the linked control.
        assertEquals(List.of(a, b), List.copyOf(Control.getLights(left.get(1))));
        // The blank control's slot and the empty slot leave nothing behind.
        assertTrue(left.get(2).method_7960() && left.get(0).method_7960());

        // Two blank controls give nothing to copy, and two controls with lights lack a blank
        // target.
        assertFalse(recipe.method_8115(grid(ItemInit.CONTROL, ItemInit.CONTROL), level));
        assertFalse(recipe.method_8115(grid(source, source.method_7972()), level));
        // The source alone, the source with an extra item, or the source with a dye in place of a
        // blank control all fail to match.
        assertFalse(recipe.method_8115(grid(source), level));
        assertFalse(recipe.method_8115(grid(source, ItemInit.CONTROL, class_1802.field_8264), level));
        assertFalse(recipe.method_8115(grid(source, class_1802.field_8264), level));
    }

    @Test
    void lightDyeRecoloursADyeableLightItemAndItIsPlacedInThatColour() {
        class_3218 level = Host.level();
        LightDyeRecipe recipe = recipe(LightDyeRecipe.SERIALIZER);
        var light = LightCatalog.MODERN_LIGHT_0.block();

        // One light item and field_8264, the dye the test calls red; the result is the same item,
        // only recoloured.
        class_9694 input = grid(light, class_1802.field_8264);
        assertTrue(recipe.method_8115(input, level));
        class_1799 red = recipe.method_8116(input, class_7225.class_7874.EMPTY);
        assertSame(light.method_8389(), red.method_7909());

        // Dyeing an item in the colour it already has does not match.
        assertFalse(recipe.method_8115(grid(red, class_1802.field_8264), level), "already red");
        // A different dye matches even when it comes first in the grid.
        assertTrue(recipe.method_8115(grid(class_1802.field_8345, red), level));
        // Two dyes, two lights, or an extra cable each refuse.
        assertFalse(recipe.method_8115(grid(light, class_1802.field_8264, class_1802.field_8345), level));
        assertFalse(recipe.method_8115(grid(light, light, class_1802.field_8264), level));
        assertFalse(recipe.method_8115(grid(light, class_1802.field_8264, ItemInit.CABLE), level));
        // The dark variant and the medieval light are not dyeable at all.
        assertFalse(recipe.method_8115(grid(LightCatalog.MODERN_LIGHT_0_DARK.block(), class_1802.field_8264), level));
        assertFalse(recipe.method_8115(grid(LightCatalog.MEDIEVAL_LIGHT_1.block(), class_1802.field_8264), level));
        // A plain smart switch is light blue, not white: light blue dye leaves it as it is.
        var lightBlue = new class_1769(class_1767.field_7951, new class_1792.class_1793());
        // The smart switch's own starting colour gives no match, while red does.
        assertFalse(recipe.method_8115(grid(BlockInit.SMART_WALL_SWITCH, lightBlue), level));
        assertTrue(recipe.method_8115(grid(BlockInit.SMART_WALL_SWITCH, class_1802.field_8264), level));

        class_3222 player = Host.player(level, ItemInit.CABLE);
        player.method_6122(net.minecraft.class_1268.field_5808, red);
        // Using the top of the stone at (3,0,3) places the dyed light one block higher, at
        // (3,1,3).
        player.useOnBlock(new class_2338(3, 0, 3), class_2350.field_11036);
        var placed = level.method_8320(new class_2338(3, 1, 3));
        assertSame(light, placed.method_26204());
        // The colour stored on the item reaches the placed block state.
        assertEquals(class_1767.field_7964, placed.method_11654(DyeableNightLightBlock.COLOR));
    }
}
