/*
 * Defines a portable lantern item whose two getLuminance overloads return LEVEL_MAIN (15) whatever
 * the stack or frame, and whose use action does nothing.
 */
package com.peldefen.nightlights.items;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Lanterna portátil: emite siempre luz 15.
 */
public class PortableLantern extends Item {

    public static final int LEVEL_MAIN   = 15;
    public static final int LEVEL_OFF    = 10;

    public PortableLantern(Properties props) { super(props); }

    /** Luz que emite el ítem. */
    public int getLuminance(ItemStack stack, boolean inFrame) { return LEVEL_MAIN; }

    /**
     * Overload without the frame flag, which also ignores the stack and gives the same 15.
     */
    public int getLuminance(ItemStack stack) { return LEVEL_MAIN; }

    /** Usar el ítem no hace nada. */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Passes and hands back the held stack, so the use changes neither the item nor the world.
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

}
