/*
 * Special crafting recipe that recolors a dyeable night light with one dye. findLight and findDye
 * each scan every slot and return null when their item is absent or appears twice; matches and
 * assemble both call them, so the same grid yields the same pair. matches also demands exactly two
 * occupied slots and a dye that differs from the light's current color, which colorOf reads from
 * the stored property or the block's default. assemble returns the light with its COLOR property
 * set to the dye.
 */
package com.peldefen.nightlights.recipe;

import com.peldefen.nightlights.blocks.custom.DyeableNightLightBlock;

import net.minecraft.class_1747;
import net.minecraft.class_1767;
import net.minecraft.class_1769;
import net.minecraft.class_1799;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9275;
import net.minecraft.class_9334;
import net.minecraft.class_9694;
import net.minecraft.class_9695;

import org.jetbrains.annotations.Nullable;

public class LightDyeRecipe extends class_1852 {

    public static class_1865<LightDyeRecipe> SERIALIZER;

    public LightDyeRecipe(class_7710 category) {
        super(category);
    }

    @Nullable
    private static class_1799 findLight(class_9694 input) {
        class_1799 found = null;
        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            if (stack.method_7960()) continue;
            // Only block items whose block passes isDyeable count as lights; other items are
            // skipped here but still occupy a slot in the count made by matches.
            if (stack.method_7909() instanceof class_1747 item
                    && DyeableNightLightBlock.isDyeable(item.method_7711())) {
                if (found != null) return null; // two+ lights
                found = stack;
            }
        }
        return found;
    }

    @Nullable
    private static class_1767 findDye(class_9694 input) {
        class_1767 found = null;
        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            if (stack.method_7960()) continue;
            if (stack.method_7909() instanceof class_1769 dye) {
                if (found != null) return null; // two+ dyes
                found = dye.method_7802();
            }
        }
        return found;
    }

    private static class_1767 colorOf(class_1799 stack) {
        class_9275 props = stack.method_57824(class_9334.field_49623);
        class_1767 color = props == null ? null : props.method_57418(DyeableNightLightBlock.COLOR);
        // With no stored COLOR property the block's default color is used, so an undyed light
        // already counts as that color and its default dye is refused.
        return color == null ? DyeableNightLightBlock.defaultColorOf(((class_1747) stack.method_7909()).method_7711()) : color;
    }

    public boolean matches(class_9694 input, class_1937 level) {
        class_1799 light = findLight(input);
        class_1767 dye = findDye(input);
        if (light == null || dye == null) return false;
        // Counts every occupied slot: a light, a dye and a stick give 3 and fail, even though both
        // finders succeed.
        int used = 0;
        for (int i = 0; i < input.method_59983(); i++) {
            if (!input.method_59984(i).method_7960()) used++;
        }
        if (used != 2) return false; // exactly light + dye, nothing else
        return colorOf(light) != dye;  // skip re-dyeing to the same color
    }

    public class_1799 assemble(class_9694 input, class_7225.class_7874 registries) {
        class_1799 light = findLight(input);
        class_1767 dye = findDye(input);
        if (light == null || dye == null) return class_1799.field_8037;
        class_1799 result = light.method_46651(1);
        // When the stack has no property component, the empty default is taken so that COLOR can
        // still be set on it.
        class_9275 props = result.method_57825(class_9334.field_49623, class_9275.field_49284);
        result.method_57379(class_9334.field_49623, props.method_57420(DyeableNightLightBlock.COLOR, dye));
        return result;
    }

    @Override
    public boolean method_8113(int width, int height) {
        // A 1x1 grid gives 1 and is rejected, while 2x1, 1x2 and larger grids can hold the two
        // required items.
        return width * height >= 2;
    }

    @Override
    public class_1865<LightDyeRecipe> method_8119() {
        return SERIALIZER;
    }

    // Generic recipe entry points, forwarded to the crafting-input versions above.

    @Override
    public class_1799 method_8116(class_9695 input, class_7225.class_7874 registries) {
        // The cast requires the generic input to be a crafting input.
        return assemble((class_9694) input, registries);
    }

    @Override
    public boolean method_8115(class_9695 input, class_1937 level) {
        return matches((class_9694) input, level);
    }
}
