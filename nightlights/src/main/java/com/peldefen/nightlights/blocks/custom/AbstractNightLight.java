package com.peldefen.nightlights.blocks.custom;

import com.peldefen.nightlights.blocks.LightSupport;
import com.peldefen.nightlights.items.custom.Cable;
import com.peldefen.nightlights.sound.ModSounds;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Common base class for every night-light block in this mod.
 *
 * The whole block family is built in the exact same way: a small light-emitting
 * block whose emission depends on an {@code activated} blockstate property, with
 * the same facing, waterlogging and placement logic. Putting all of that here
 * means each concrete light class only has to define what is actually different
 * about it (its shape and how it turns itself on/off).
 */
public abstract class AbstractNightLight extends class_2248 implements class_3737, ToggleableBlock {

    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 ACTIVATED = class_2746.method_11825("activated");
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * Which cable channel this light listens to; 0 means none. It lives here next to
     * {@code activated} so every light of the family carries the same property.
     */
    public static final class_2758 CHANNEL = class_2758.method_11867("channel", 0, 8);

    /**
     * lightLevel is captured by the luminance function, so every state of this block emits it
     * while ACTIVATED and 0 otherwise.
     */
    public AbstractNightLight(class_4970.class_2251 settings, int lightLevel) {
        super(settings.method_9631(state -> state.method_11654(ACTIVATED) ? lightLevel : 0));
        // The default state sets every property this class registers. A subclass that adds
        // properties must register them and set its own default, because this one does not cover
        // them.
        this.method_9590(this.method_9595().method_11664()
                .method_11657(FACING, class_2350.field_11036)
                .method_11657(ACTIVATED, false)
                .method_11657(WATERLOGGED, false)
                .method_11657(CHANNEL, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // A subclass that overrides this without calling super must list FACING, ACTIVATED,
        // WATERLOGGED and CHANNEL itself, since the constructor and the interaction code read all
        // four.
        builder.method_11667(FACING, ACTIVATED, WATERLOGGED, CHANNEL);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged light reports still water, so it behaves like a water source in that
        // block.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    /**
     * Toggles the light on a plain click, or cycles its channel when sneaking.
     * Passes while a cable is held.
     */
    @Override
    public class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // The cable item owns cable interactions entirely: never toggle on/off or cycle the
        // channel here, otherwise trying to connect a cable would clobber the light's state.
        if (Cable.isHolding(player)) return class_1269.field_5811;
        // State changes happen only on the server. The same success result is returned on both
        // sides.
        if (!level.method_8608()) {
            if (player.method_5715()) {
                // Cycles through 0..8 to match CHANNEL's range: 7 becomes 8, and 8 wraps to 0
                // (none).
                int next = (state.method_11654(CHANNEL) + 1) % 9;
                level.method_8652(pos, state.method_11657(CHANNEL, next), 3);
                player.method_7353(
                        class_2561.method_43469(next == 0 ? "block.nightlights.channel.none" : "block.nightlights.channel.set", next),
                        true);
            } else {
                // The new value is the opposite of the state passed in, and the sound pitch
                // follows it.
                boolean nowOn = !state.method_11654(ACTIVATED);
                level.method_8652(pos, state.method_11657(ACTIVATED, nowOn), 3);
                level.method_8396(null, pos, ModSounds.lightOn, class_3419.field_15245, 0.6f, ModSounds.lightPitch(nowOn));
            }
        }
        return class_1269.field_5812;
    }

    /**
     * Switches the light on/off remotely. Plays the click sound only when the
     * state actually changes.
     */
    @Override
    public void toggleState(class_3218 level, class_2338 pos, class_2680 state, boolean activate) {
        // Remote callers may ask for the state the light already has. Skipping that case avoids a
        // redundant update and a repeated click.
        if (state.method_11654(ACTIVATED) != activate) {
            level.method_8652(pos, state.method_11657(ACTIVATED, activate), 3);
            level.method_8396(null, pos, ModSounds.lightOn, class_3419.field_15245, 0.6f, ModSounds.lightPitch(activate));
        }
    }

    /**
     * The direction to the block this light is mounted on, or {@code null} if it needs no
     * support. The default ({@code null}) disables the support check.
     */
    @Nullable
    protected class_2350 supportDirection(class_2680 state) {
        return null;
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 level, class_2338 pos) {
        return LightSupport.canSurvive(level, pos, supportDirection(state));
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 level, class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(WATERLOGGED)) {
            // Schedules a water tick so the contained water keeps flowing into neighbours.
            level.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
        }
        class_2680 dropped = LightSupport.dropIfUnsupported(state, direction, level, pos, supportDirection(state));
        // A non-null result from LightSupport replaces the state as is, and the default neighbour
        // handling is skipped.
        if (dropped != null) return dropped;
        return super.method_9559(state, direction, neighborState, level, pos, neighborPos);
    }
}
