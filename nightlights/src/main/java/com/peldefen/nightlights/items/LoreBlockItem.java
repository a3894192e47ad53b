/*
 * Defines a block item whose tooltip is a fixed list of lines given at construction.
 */
package com.peldefen.nightlights.items;

import java.util.List;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2248;
import net.minecraft.class_2561;

/**
 * BlockItem that shows a fixed lore tooltip.
 */
public class LoreBlockItem extends class_1747 {

    private final List<class_2561> lore;

    public LoreBlockItem(class_2248 block, class_1792.class_1793 settings, List<class_2561> lore) {
        super(block, settings);
        // List.copyOf takes a snapshot, so later edits to the caller's list leave the tooltip
        // unchanged.
        this.lore = List.copyOf(lore);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context,
            List<class_2561> tooltip, class_1836 type) {
        // The stored lines are appended to the end of the tooltip list.
        tooltip.addAll(lore);
    }
}
