package com.peldefen.nightlights.recipe;

import com.peldefen.nightlights.items.custom.Control;

import net.minecraft.class_1799;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9694;
import net.minecraft.class_9695;

/**
 * Copies the lights of one Control onto a blank Control. The source stays in the grid, the way
 * the game's own copying recipes leave the original behind.
 */
public class ControlCopyRecipe extends class_1852 {

    public static class_1865<ControlCopyRecipe> SERIALIZER;

    public ControlCopyRecipe(class_7710 category) {
        super(category);
    }

    /**
     * The slot of the Control holding lights, or -1 unless the grid holds exactly that one and one
     * blank Control, nothing else.
     */
    private static int sourceSlot(class_9694 input) {
        int source = -1;
        boolean blank = false;
        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            if (stack.method_7960()) continue;
            if (!(stack.method_7909() instanceof Control)) return -1;
            if (Control.getLights(stack).isEmpty()) {
                if (blank) return -1; // two blank controls
                blank = true;
            } else {
                if (source >= 0) return -1; // two sources
                source = i;
            }
        }
        return blank ? source : -1;
    }

    public boolean matches(class_9694 input, class_1937 level) {
        return sourceSlot(input) >= 0;
    }

    public class_1799 assemble(class_9694 input, class_7225.class_7874 registries) {
        int source = sourceSlot(input);
        // The copy carries the source's data, and with it the same list of lights.
        return source < 0 ? class_1799.field_8037 : input.method_59984(source).method_46651(1);
    }

    @Override
    public class_2371<class_1799> method_8111(class_9694 input) {
        class_2371<class_1799> remainder = super.method_8111(input);
        int source = sourceSlot(input);
        if (source >= 0) remainder.set(source, input.method_59984(source).method_46651(1));
        return remainder;
    }

    @Override
    public boolean method_8113(int width, int height) {
        return width * height >= 2;
    }

    @Override
    public class_1865<ControlCopyRecipe> method_8119() {
        return SERIALIZER;
    }

    @Override
    public class_1799 method_8116(class_9695 input, class_7225.class_7874 registries) {
        return assemble((class_9694) input, registries);
    }

    @Override
    public boolean method_8115(class_9695 input, class_1937 level) {
        return matches((class_9694) input, level);
    }
}
