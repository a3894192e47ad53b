package com.peldefen.nightlights.blocks.entity;

/**
 * Named moments of the Minecraft day cycle a {@link SmartWallSwitchBlockEntity} can
 * light or extinguish its lights at. {@link #NEVER} switches that moment off — the
 * default, so a freshly placed switch does nothing until the player says otherwise.
 */
public enum TimeOfDay {
    /**
     * NEVER must stay first: next() wraps to ordinal 0 and byOrdinal clamps onto it. Its -1 is
     * never compared, because isSet gates every use.
     */
    NEVER("never", -1),
    SUNRISE("sunrise", 23000),
    NOON("noon", 6000),
    SUNSET("sunset", 12000),
    NIGHT("night", 13000),
    MIDNIGHT("midnight", 18000);

    /**
     * The id is saved as data and forms the translation key. Renaming it makes saved schedules
     * fall back to NEVER.
     */
    private final String id;
    private final int ticks;

    TimeOfDay(String id, int ticks) {
        this.id = id;
        this.ticks = ticks;
    }

    public String id() {
        return id;
    }

    /** Daytick of the moment, or {@code -1} for {@link #NEVER}. */
    public int ticks() {
        return ticks;
    }

    public boolean isSet() {
        return this != NEVER;
    }

    public String translationKey() {
        return "gui.nightlights.time." + id;
    }

    /** Cycles forward through the moments, wrapping back to {@link #NEVER}. */
    public TimeOfDay next() {
        TimeOfDay[] all = values();
        // MIDNIGHT is ordinal 5, and (5 + 1) % 6 = 0 gives NEVER.
        return all[(ordinal() + 1) % all.length];
    }

    public static TimeOfDay byId(String id) {
        for (TimeOfDay value : values()) {
            if (value.id.equals(id)) return value;
        }
        // Unknown or empty ids fall back to NEVER.
        return NEVER;
    }

    public static TimeOfDay byOrdinal(int index) {
        TimeOfDay[] all = values();
        // Out-of-range indices clamp: -1 gives NEVER and 9 gives MIDNIGHT.
        return all[Math.clamp(index, 0, all.length - 1)];
    }
}
