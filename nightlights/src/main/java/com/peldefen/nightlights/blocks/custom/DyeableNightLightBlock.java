package com.peldefen.nightlights.blocks.custom;

import com.peldefen.nightlights.blocks.Placement;
import com.peldefen.nightlights.client.TintIndex;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1767;
import net.minecraft.class_1769;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import net.minecraft.class_9062;
import net.minecraft.class_9275;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/**
 * Base class for the lamps and globes that can be recoloured with vanilla dyes.
 *
 * It is a drop-in {@link NightLightBlock} (keeps switch, channel and cable behaviour) that
 * adds a {@link #COLOR} state, placed as white by default, and dye-to-recolour via
 * {@link #tryDye}. The tint falls back to white when the state has no colour
 * (see {@link #tintOf}).
 */
public class DyeableNightLightBlock extends NightLightBlock {

    public static final class_2754<class_1767> COLOR = class_2754.method_11850("color", class_1767.class);
    public static final class_1767 DEFAULT = class_1767.field_7952;

    public DyeableNightLightBlock(class_4970.class_2251 settings, int lightLevel,
                                  Map<class_2350, class_265> shapes, Placement placement) {
        super(settings, lightLevel, shapes, placement);
        // Resets the default state built by the superclass so that COLOR starts as white.
        this.method_9590(this.method_9564().method_11657(COLOR, DEFAULT));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(COLOR);
    }

    /**
     * Places the lamp with the default (white) colour; recolouring is left to the player.
     */
    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2680 state = super.method_9605(ctx);
        if (state == null) return null;
        // Any colour carried by the held item is not applied here. A null from the superclass
        // (placement refused) passes through unchanged.
        return state.method_11657(COLOR, DEFAULT);
    }

    @Override
    public class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos,
                                   class_1657 player, class_1268 hand, class_3965 hit) {
        return tryDye(stack, state, level, pos, player);
    }

    /**
     * Recolours the block when held with a dye, the same way vanilla recolours stained glass.
     * Passes for anything that isn't a dye so other item interactions still work.
     */
    public static class_9062 tryDye(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player) {
        // Non-dye items pass on, so the plain-click handling (toggle, channel cycling) still runs.
        if (!(stack.method_7909() instanceof class_1769 dye)) return class_9062.field_47731;
        // Re-applying the current colour changes nothing and keeps the dye.
        if (state.method_11654(COLOR) == dye.method_7802()) return class_9062.field_47729;
        if (!level.method_8608()) {
            level.method_8652(pos, state.method_11657(COLOR, dye.method_7802()), 3);
            level.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
            // Players in creative mode keep the dye.
            if (!player.method_31549().field_7477) stack.method_7934(1);
        }
        return class_9062.method_55644(level.method_8608());
    }

    // ---- Shared client tint logic, used by every dyeable variant ----

    /** Does this block have a {@link #COLOR} state (i.e. is it part of the dyeable family)? */
    public static boolean isDyeable(class_2248 block) {
        // Checks the default state, so any block with a COLOR property counts, whatever its class.
        return block.method_9564().method_28498(COLOR);
    }

    /** Every registered dyeable block, for the single tint-provider to cover. */
    public static List<class_2248> allDyeable() {
        // Scans the block registry at call time, so blocks registered later are not in the list.
        return class_7923.field_41175.method_10220().filter(DyeableNightLightBlock::isDyeable).toList();
    }

    /**
     * Tint for a dyeable block given its color state, falling back to white when the state
     * has no colour.
     */
    public static int tintOf(class_2680 state) {
        class_1767 color = state.method_28498(COLOR) ? state.method_11654(COLOR) : DEFAULT;
        return color.method_7787();
    }

    /** Same, for the inventory item (which has no blockstate, only a component). */
    public static int tintOfStack(class_1799 stack) {
        // A stack without a block-state component, or one whose component holds no readable COLOR,
        // shows white.
        class_1767 color = stack.method_57824(class_9334.field_49623) instanceof class_9275 bsp
                ? bsp.method_57418(COLOR)
                : null;
        return (color != null ? color : DEFAULT).method_7787();
    }

    /**
     * tintOf/tintOfStack gated on {@link TintIndex#isDyed}, shared by every dyeable colour
     * provider: layers that aren't dyed get no tint (-1).
     */
    public static int tintOf(class_2680 state, int tintIndex) {
        // A return of -1 leaves the layer untinted.
        return TintIndex.isDyed(tintIndex) ? tintOf(state) : -1;
    }

    public static int tintOfStack(class_1799 stack, class_1767 fallback, int tintIndex) {
        return TintIndex.isDyed(tintIndex) ? tintOfStack(stack, fallback) : -1;
    }

    /**
     * Tint for an inventory item. {@code fallback} is the colour to show when the stack
     * carries no saved block-state colour.
     */
    public static int tintOfStack(class_1799 stack, class_1767 fallback) {
        // Same lookup as the single-argument overload, but the caller chooses the colour used when
        // none is saved.
        class_9275 bsp = stack.method_57824(class_9334.field_49623);
        class_1767 color = (bsp != null) ? bsp.method_57418(COLOR) : null;
        return (color != null ? color : fallback).method_7787();
    }

    /** The {@link #COLOR} a given registered dyeable block defaults to. */
    public static class_1767 defaultColorOf(class_2248 block) {
        class_2680 state = block.method_9564();
        // Blocks without a COLOR property report white.
        return state.method_28498(COLOR) ? state.method_11654(COLOR) : DEFAULT;
    }
}
