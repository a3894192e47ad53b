// Stand-in for Minecraft's font renderer (intermediary name class_327): only what this mod calls; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A plain font: every character is 6 px wide. */
public class class_327 {
    private static final int CHAR_W = 6;

    /** The width of the text in pixels. */
    public int method_27525(class_2561 text) {
        return text.getString().length() * CHAR_W;
    }

    /** Wraps the text into lines no wider than maxWidth, at spaces where it can, else inside a word. */
    public List<class_5481> method_1728(class_2561 text, int maxWidth) {
        List<class_5481> lines = new ArrayList<>();
        String rest = text.getString();
        int perLine = Math.max(1, maxWidth / CHAR_W);
        while (rest.length() > perLine) {
            int cut = rest.lastIndexOf(' ', perLine);
            String line = rest.substring(0, cut > 0 ? cut : perLine);
            lines.add(() -> line);
            rest = rest.substring(cut > 0 ? cut + 1 : perLine);
        }
        String last = rest;
        lines.add(() -> last);
        return lines;
    }
}
