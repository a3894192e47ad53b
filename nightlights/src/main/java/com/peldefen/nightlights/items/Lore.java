package com.peldefen.nightlights.items;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2561;

/**
 * Translatable lore lines plus helpers to build them for the blocks.
 * Lines are gray by default (the vanilla tooltip look); accents (values)
 * use a highlight color.
 */
public final class Lore {

    /**
     * This class has no instances and only offers static helpers.
     */
    private Lore() {
    }

    /**
     * Gray translatable lore line: {@code lore.nightlights.<key>}.
     */
    public static class_2561 line(String key, Object... args) {
        // line("toggle") looks up "lore.nightlights.toggle", and the args fill that translation's
        // placeholders.
        return class_2561.method_43469("lore.nightlights." + key, args)
                .method_27692(class_124.field_1080);
    }

    /**
     * Highlighted line for important values (light level, ...).
     */
    public static class_2561 accent(String key, Object... args) {
        // Uses the same key prefix as line. Only the colour differs.
        return class_2561.method_43469("lore.nightlights." + key, args)
                .method_27692(class_124.field_1075);
    }

    /**
     * Standard lore of an electric light: light level, toggle, switch
     * and channel lines.
     */
    public static List<class_2561> electricLight(int lightLevel) {
        return electricLight(lightLevel, false);
    }

    /**
     * Same as {@link #electricLight(int)}, optionally with the dye entries.
     */
    public static List<class_2561> electricLight(int lightLevel, boolean dyeable) {
        // electricLight(15, true) gives six lines: level, toggle, switchable, channel, then the
        // two dye lines. With false it gives four.
        List<class_2561> lines = new ArrayList<>();
        lines.add(accent("light_level", lightLevel));
        lines.add(line("toggle"));
        lines.add(line("switchable"));
        lines.add(line("channel"));
        if (dyeable) {
            lines.add(line("dyeable"));
            lines.add(line("dyeable_craft"));
        }
        return lines;
    }

    /**
     * Lore of the candle lights.
     */
    public static List<class_2561> candleLight(int lightLevel) {
        // This always returns three lines, with the level line first.
        List<class_2561> lines = new ArrayList<>();
        lines.add(accent("light_level", lightLevel));
        lines.add(line("candle_light"));
        lines.add(line("candle_ignores"));
        return lines;
    }

    /**
     * Plain gray block or item lore.
     */
    public static List<class_2561> of(String... keys) {
        // Each call returns a fresh mutable list. No keys gives an empty list and so no lore
        // lines.
        List<class_2561> lines = new ArrayList<>();
        for (String key : keys) {
            lines.add(line(key));
        }
        return lines;
    }
}
