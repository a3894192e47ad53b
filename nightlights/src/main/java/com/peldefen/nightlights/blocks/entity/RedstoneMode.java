package com.peldefen.nightlights.blocks.entity;

/**
 * What a wall switch does when the redstone signal at it changes. The order is the one the
 * configuration screen cycles through and sends as an ordinal.
 */
public enum RedstoneMode {
    FOLLOW("follow"),
    INVERT("invert"),
    IGNORE("ignore");

    /**
     * Saved in the block entity. Renaming it makes saved switches fall back to FOLLOW.
     */
    private final String id;

    RedstoneMode(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public String translationKey() {
        return "gui.nightlights.wall_switch.redstone." + id;
    }

    /** Cycles forward through the modes, wrapping back to {@link #FOLLOW}. */
    public RedstoneMode next() {
        RedstoneMode[] all = values();
        return all[(ordinal() + 1) % all.length];
    }

    public static RedstoneMode byId(String id) {
        for (RedstoneMode value : values()) {
            if (value.id.equals(id)) return value;
        }
        // Unknown or empty ids fall back to FOLLOW.
        return FOLLOW;
    }

    /**
     * The switch's new on/off state after a signal change: FOLLOW takes the signal, INVERT its
     * opposite, IGNORE keeps the current state.
     */
    public boolean apply(boolean signal, boolean activated) {
        return switch (this) {
            case FOLLOW -> signal;
            case INVERT -> !signal;
            case IGNORE -> activated;
        };
    }
}
