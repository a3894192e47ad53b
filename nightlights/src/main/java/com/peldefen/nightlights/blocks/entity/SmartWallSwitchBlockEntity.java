package com.peldefen.nightlights.blocks.entity;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * The Smart Wall Switch: a {@link WallSwitchBlockEntity} plus a {@link #sequenceDelay}
 * that staggers toggling — instead of lighting every light in the same tick,
 * {@link #startSequence} queues the lights and {@link #tickSequence} toggles them
 * one at a time. It also holds an on/off schedule by time of day.
 */
public class SmartWallSwitchBlockEntity extends WallSwitchBlockEntity {
    /**
     * Must be assigned before any instance is constructed, because the constructor passes it to
     * super.
     */
    public static class_2591<SmartWallSwitchBlockEntity> TYPE;


    /**
     * These keys name saved data. Renaming them loses saved values.
     */
    private static final String KEY_SEQUENCE = "SequenceDelay";
    private static final String KEY_ON_AT = "OnAt";
    private static final String KEY_OFF_AT = "OffAt";

    private int sequenceDelay = 0; // 0 = instantaneous; the setter clamps to [0, 40]
    private TimeOfDay onAt = TimeOfDay.NEVER;
    private TimeOfDay offAt = TimeOfDay.NEVER;

    private List<class_2338> pending = List.of();
    private int pendingIndex;
    private int ticksToNext;
    private boolean pendingActivate;
    private long lastDayTime = -1; // schedule baseline; -1 = not yet seen

    public SmartWallSwitchBlockEntity(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
    }

    public int sequenceDelay() {
        return sequenceDelay;
    }

    public void setSequenceDelay(int ticks) {
        // For example, 100 becomes 40 and -5 becomes 0.
        this.sequenceDelay = Math.clamp(ticks, 0, 40);
        setChangedAndSync();
    }

    public TimeOfDay onAt() {
        return onAt;
    }

    public TimeOfDay offAt() {
        return offAt;
    }

    public void setSchedule(TimeOfDay on, TimeOfDay off) {
        this.onAt = on;
        this.offAt = off;
        setChangedAndSync();
    }

    public boolean hasSchedule() {
        return onAt.isSet() || offAt.isSet();
    }

    /**
     * @return the activate value for a scheduled moment that falls inside the day
     *         time the world just advanced over, or {@code null}. The baseline is
     *         captured at the first call, so a moment is only ever served once per
     *         pass — and never retroactively after a load.
     */
    @Nullable
    public Boolean dueAction(long dayTime) {
        // Reduced to 0..23999 so multi-day totals compare as times of day. floorMod keeps
        // negatives in range, for example -1 becomes 23999.
        long now = Math.floorMod(dayTime, 24000L);
        if (lastDayTime < 0) {
            lastDayTime = now;
            return null;
        }
        long previous = lastDayTime;
        lastDayTime = now;
        if (previous == now) return null; // no day time has passed
        // If both moments fall in one step, turning on wins.
        if (onAt.isSet() && crossed(previous, now, onAt.ticks())) return true;
        if (offAt.isSet() && crossed(previous, now, offAt.ticks())) return false;
        return null;
    }

    /**
     * Tests the half-open range (previous, now]. With previous 22000 and now 500 the clock
     * wrapped: SUNRISE 23000 counts, NOON 6000 does not.
     */
    private static boolean crossed(long previous, long now, long target) {
        return previous < now
                ? target > previous && target <= now
                : target > previous || target <= now; // the clock wrapped midnight
    }

    /**
     * Starts toggling {@code lights} one by one (in the caller's order) every
     * {@link #sequenceDelay} ticks. The first light toggles on the first
     * {@link #tickSequence} call. A no-op (returns {@code false}) when the delay is
     * off or there is nothing to animate, so callers can fall back inline.
     */
    public boolean startSequence(List<class_2338> lights, boolean activate) {
        if (sequenceDelay <= 0 || lights.isEmpty()) return false;
        // Copied so later changes to the caller's list do not affect the run.
        this.pending = List.copyOf(lights);
        this.pendingIndex = 0;
        // Zero makes the first tickSequence call toggle immediately.
        this.ticksToNext = 0;
        this.pendingActivate = activate;
        return true;
    }

    /** @return whether a sequence is mid-run. */
    public boolean hasPendingSequence() {
        return pendingIndex < pending.size();
    }

    /**
     * Called once per tick while a sequence runs: toggles the next light each
     * {@link #sequenceDelay} ticks.
     */
    public void tickSequence(BiConsumer<class_2338, Boolean> apply) {
        if (!hasPendingSequence()) return;
        // Post-decrement means a light toggles every delay + 1 ticks. With delay 3, that is every
        // 4 ticks.
        if (ticksToNext-- > 0) return;
        apply.accept(pending.get(pendingIndex++), pendingActivate);
        ticksToNext = sequenceDelay;
        // Releases the finished list.
        if (!hasPendingSequence()) pending = List.of();
    }

    /**
     * Sequence progress and lastDayTime are not saved. After a load the schedule baseline is
     * captured afresh.
     */
    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        tag.method_10569(KEY_SEQUENCE, this.sequenceDelay);
        tag.method_10582(KEY_ON_AT, this.onAt.id());
        tag.method_10582(KEY_OFF_AT, this.offAt.id());
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        // A missing key reads as 0, and an unknown id becomes NEVER through byId.
        this.sequenceDelay = tag.method_10550(KEY_SEQUENCE);
        this.onAt = TimeOfDay.byId(tag.method_10558(KEY_ON_AT));
        this.offAt = TimeOfDay.byId(tag.method_10558(KEY_OFF_AT));
    }
}
