package com.peldefen.nightlights.blocks.custom;

import com.peldefen.nightlights.blocks.entity.RedstoneMode;
import com.peldefen.nightlights.blocks.entity.SmartWallSwitchBlockEntity;
import com.peldefen.nightlights.blocks.entity.SwitchNetwork;
import com.peldefen.nightlights.blocks.entity.WallSwitchBlockEntity;
import com.peldefen.nightlights.config.NightLightsConfig;
import com.peldefen.nightlights.items.custom.Cable;
import com.peldefen.nightlights.network.ClientHooks;
import com.peldefen.nightlights.sound.ModSounds;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_265;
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
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Wall switch. Placed against any face. Right-click toggles every light it controls;
 * sneak + right-click opens its configuration screen.
 *
 * <p>Toggle propagation: either an explicit link list or a radius scan.
 * <p>Channel mirroring: toggling a switch on a channel also updates every other
 * switch on the same channel nearby, keeping them in sync.
 */
public class WallSwitch extends class_2248 implements class_3737, ToggleableBlockSwitch, class_2343 {
    public static final MapCodec<WallSwitch> CODEC = method_54094(WallSwitch::new);

    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 ACTIVATED = class_2746.method_11825("activated");
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /** Set while a redstone signal is present — gives redstone-following an edge to detect. */
    public static final class_2746 POWERED = class_2746.method_11825("powered");

    public static final class_2758 CHANNEL = class_2758.method_11867("channel", 0, 8);

    // One shape per facing, resting against the face the switch is attached to.
    private static final class_265 SHAPE_UP    = class_2248.method_9541(5, 0, 5, 11, 5, 11);
    /**
     * Box coordinates are in sixteenths of a block. The switch is 5 deep against the face it is
     * attached to, so a down-facing switch occupies y 11 to 16.
     */
    private static final class_265 SHAPE_DOWN  = class_2248.method_9541(5, 11, 5, 11, 16, 11);
    private static final class_265 SHAPE_NORTH = class_2248.method_9541(5, 5, 11, 11, 11, 16);
    private static final class_265 SHAPE_SOUTH = class_2248.method_9541(5, 5, 0, 11, 11, 5);
    private static final class_265 SHAPE_WEST  = class_2248.method_9541(11, 5, 5, 16, 11, 11);
    private static final class_265 SHAPE_EAST  = class_2248.method_9541(0, 5, 5, 5, 11, 11);

    public WallSwitch(class_4970.class_2251 settings) {
        // The light level follows ACTIVATED: 1 when on, 0 when off.
        super(settings.method_9631(s -> s.method_11654(ACTIVATED) ? 1 : 0));

        // New switches face up, start off and unpowered, and sit on channel 0, which matches any
        // light.
        this.method_9590(this.method_9595().method_11664()
                .method_11657(FACING, class_2350.field_11036)
                .method_11657(ACTIVATED, false)
                .method_11657(POWERED, false)
                .method_11657(CHANNEL, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property set in the default state or in method_11657 calls must be registered
        // here, or setting it throws.
        builder.method_11667(FACING, ACTIVATED, WATERLOGGED, POWERED, CHANNEL);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Faces the clicked side and is waterlogged only when placed into water. The other
        // properties come from the default state.
        return this.method_9564()
                .method_11657(FACING, ctx.method_8038())
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_33659(class_3612.field_15910));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged switch reports still water so the water stays in its cell.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 ctx) {
        return switch (state.method_11654(FACING)) {
            case field_11033 -> SHAPE_DOWN;
            case field_11043 -> SHAPE_NORTH;
            case field_11035 -> SHAPE_SOUTH;
            case field_11039 -> SHAPE_WEST;
            case field_11034 -> SHAPE_EAST;
            default -> SHAPE_UP;
        };
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // Returns without toggling so the held cable's own interaction can run.
        if (Cable.isHolding(player)) return class_1269.field_5811;

        // Sneak + right-click: open the configuration screen.
        if (player.method_5715()) {
            // The screen opens on the client only. The server also returns success, so a sneak
            // click never toggles.
            if (level.method_8608()) {
                ClientHooks.openWallSwitchScreen.accept(pos.method_10062());
            }
            return class_1269.field_5812;
        }

        // Plain right-click: flip the switch, then update its lights and its channel group.
        if (level instanceof class_3218 serverLevel) {
            // Flip first, then read back, so on holds the new value.
            class_2680 newState = state.method_28493(ACTIVATED);
            boolean on = newState.method_11654(ACTIVATED);
            level.method_8652(pos, newState, 3);
            level.method_8396(null, pos, on ? ModSounds.switchOn : ModSounds.switchOff, class_3419.field_15245, 0.7F, 1.0F);
            propagate(serverLevel, pos, on);
            // Clicking does not change CHANNEL, so the pre-click state gives the right channel.
            mirrorToGroup(serverLevel, pos, state.method_11654(CHANNEL), on);
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // Redstone is handled on the server only.
        if (!(level instanceof class_3218 serverLevel)) return;

        boolean signal = level.method_49803(pos);
        // Only a change in signal counts. Repeated neighbour updates with the same signal are
        // ignored, which turns the signal level into an edge.
        if (signal == state.method_11654(POWERED)) return;
        // POWERED is stored before the mode check so the next update compares against it, even
        // when ACTIVATED stays the same.
        level.method_8652(pos, state.method_11657(POWERED, signal), 3);

        // The configured redstone mode decides what a signal change means for this switch.
        RedstoneMode mode = level.method_8321(pos) instanceof WallSwitchBlockEntity be
                ? be.redstoneMode()
                : RedstoneMode.FOLLOW;
        // A switch without its block entity behaves as FOLLOW.
        boolean target = mode.apply(signal, state.method_11654(ACTIVATED));
        if (target == state.method_11654(ACTIVATED)) return;

        // Re-read the state. The POWERED write above replaced it, and writing from the stale state
        // would undo that write.
        level.method_8652(pos, level.method_8320(pos).method_11657(ACTIVATED, target), 3);
        propagate(serverLevel, pos, target);
        mirrorToGroup(serverLevel, pos, state.method_11654(CHANNEL), target);
    }

    /**
     * Toggles every target this switch controls: either its explicit link list or a
     * radius scan around the switch (the switch's own block excluded).
     *
     * <p>With a {@code sequenceDelay} the affected lights are collected and handed to
     * {@link SmartWallSwitchBlockEntity#startSequence}, which lights them one by one
     * (ticking down via {@link SmartWallSwitchBlockEntity#tickSequence}); otherwise
     * everything happens in this same tick.
     *
     * <p>Candle lights are never targeted directly.
     */
    void propagate(class_3218 level, class_2338 switchPos, boolean activate) {
        // Without a block entity there are no links, and the radius comes from the config.
        WallSwitchBlockEntity be = level.method_8321(switchPos) instanceof WallSwitchBlockEntity w ? w : null;
        // Falls back to channel 0 (any) when the state has no CHANNEL property.
        int channel = level.method_8320(switchPos).method_28498(CHANNEL)
                ? level.method_8320(switchPos).method_11654(CHANNEL) : ANY_CHANNEL;

        // Links take precedence: a switch with any links never runs the radius scan.
        if (be != null && be.hasLinks()) {
            // Drop links whose block is no longer toggleable.
            be.pruneLinks(pos -> level.method_8320(pos).method_26204() instanceof ToggleableBlock);
            // Copied after pruning so the list stays fixed while the targets toggle.
            List<class_2338> targets = List.copyOf(be.linkedLights());
            if (be instanceof SmartWallSwitchBlockEntity smart && smart.startSequence(targets, activate)) return;
            // Linked targets ignore channels; being on the list is enough.
            for (class_2338 t : targets) apply(level, t, activate, ANY_CHANNEL);
            return;
        }

        // Lights held on a linked switch's list only answer radius switches on one of
        // the channels that claim them.
        Map<class_2338, Set<Integer>> claimed =
                SwitchNetwork.claimedLights(level, switchPos, SwitchNetwork.defaultChunkRadius(level));

        // The radius is a half-width of a cube. Radius 4 scans 9 x 9 x 9 = 729 positions.
        int radius = be != null ? be.radius() : NightLightsConfig.get().wallSwitchRadius;
        boolean sequenced = be instanceof SmartWallSwitchBlockEntity smart && smart.sequenceDelay() > 0;
        List<class_2338> collected = sequenced ? new ArrayList<>() : null;

        // The iterated position is mutable and reused. method_10062 takes an immutable copy before
        // it is used as a map key or stored.
        for (class_2338 p : class_2338.method_10097(switchPos.method_10069(-radius, -radius, -radius),
                switchPos.method_10069(radius, radius, radius))) {
            if (p.equals(switchPos)) continue;
            class_2338 target = p.method_10062();
            Set<Integer> owners = claimed.get(target);
            // Unclaimed lights answer any radius switch. Claimed lights answer only a matching
            // channel, including 0 only when a channel-0 switch links them.
            if (owners != null && !owners.contains(channel)) continue; // claimed by other channels
            // Without a sequence, each block is toggled as it is reached; apply does the target
            // check itself.
            if (collected == null) {
                apply(level, target, activate, channel);
            } else if (isTarget(level.method_8320(target), channel)) {
                collected.add(target);
            }
        }
        if (collected != null) {
            // Nearest first by squared distance, so the sequence spreads outward from the switch.
            collected.sort(Comparator.comparingDouble(p -> p.method_10262(switchPos)));
            // be is a smart switch here because sequenced was true. When startSequence declines an
            // empty list, the inline fallback runs over already-filtered targets, hence
            // ANY_CHANNEL.
            if (!((SmartWallSwitchBlockEntity) be).startSequence(collected, activate)) {
                for (class_2338 t : collected) apply(level, t, activate, ANY_CHANNEL);
            }
        }
    }

    /** {@code switchChannel} of 0 matches any channel; otherwise only lights on the same channel. */
    static final int ANY_CHANNEL = 0;

    /** Toggles one block if it is a valid target for the given channel. */
    static void apply(class_3218 level, class_2338 pos, boolean activate, int switchChannel) {
        class_2680 state = level.method_8320(pos);
        if (!isTarget(state, switchChannel)) return;
        ((ToggleableBlock) state.method_26204()).toggleState(level, pos, state, activate);
    }

    /** Whether a block is a valid target: toggleable, not a candle light, and on-channel. */
    private static boolean isTarget(class_2680 state, int switchChannel) {
        // This check must come first, since apply casts to ToggleableBlock.
        if (!(state.method_26204() instanceof ToggleableBlock)) return false;
        // Candle lights are never direct targets.
        if (state.method_26204() instanceof AbstractCandleLight) return false;
        // Channeled lights only answer their own channel; non-channeled lights match any switch.
        if (switchChannel != ANY_CHANNEL && state.method_28498(AbstractNightLight.CHANNEL)) {
            // Lights without a CHANNEL property fall through and match any switch.
            return state.method_11654(AbstractNightLight.CHANNEL) == switchChannel;
        }
        return true;
    }

    /**
     * All switches on the same channel mirror the on/off state and propagate it to their
     * own targets. Never runs on ANY_CHANNEL (0) switches.
     *
     * <p>Switches already in the requested state are skipped, which keeps the mirroring
     * from bouncing back and forth between them.
     */
    static void mirrorToGroup(class_3218 level, class_2338 origin, int channel, boolean activate) {
        // Channel-0 switches never mirror, so they never affect one another.
        if (channel == ANY_CHANNEL) return;
        int chunkRadius = SwitchNetwork.defaultChunkRadius(level);
        SwitchNetwork.forEachSwitch(level, origin, chunkRadius, (pos, be) -> {
            // The origin was already set by the caller.
            if (pos.equals(origin)) return;
            class_2680 ns = level.method_8320(pos);
            class_2248 nb = ns.method_26204();
            if (!(nb instanceof WallSwitch)) return;
            if (!ns.method_28498(WallSwitch.CHANNEL) || ns.method_11654(WallSwitch.CHANNEL) != channel) return;
            // Switches already matching are left alone, so their lights are not toggled a second
            // time.
            if (ns.method_11654(ACTIVATED) == activate) return; // already in the requested state
            // Written before propagate so it reads the updated state.
            level.method_8652(pos, ns.method_11657(ACTIVATED, activate), 3);
            ((WallSwitch) nb).propagate(level, pos, activate);
        });
    }

    @Override
    public void toggleState(class_3218 level, class_2338 pos, class_2680 state, boolean activate) {
        // Skips the write when nothing changes. Only ACTIVATED is set here; this switch's own
        // lights are not propagated.
        if (state.method_11654(ACTIVATED) != activate) {
            level.method_8652(pos, state.method_11657(ACTIVATED, activate), 3);
        }
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 level, class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(WATERLOGGED)) {
            // Schedules a water tick so water around a waterlogged switch keeps flowing.
            level.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
        }
        return super.method_9559(state, direction, neighborState, level, pos, neighborPos);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new WallSwitchBlockEntity(pos, state);
    }

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }
}
