// Stand-in for Minecraft's GUI graphics (intermediary name class_332): only what this mod calls; records what is drawn; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Fill(int x1, int y1, int x2, int y2, int color) {}

    /** A text drawn; a wrapped line is kept as a literal of its characters. */
    public record Text(class_2561 text, int x, int y, int color, boolean shadow) {}

    private final int width;
    private final int height;
    /** What was drawn, in order. */
    public final List<Fill> fills = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(x1, y1, x2, y2, color));
    }

    /** Draws the text at x, y and returns the x where it ends. */
    public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        texts.add(new Text(text, x, y, color, shadow));
        return x + font.method_27525(text) + (shadow ? 1 : 0);
    }

    public int method_51430(class_327 font, class_5481 line, int x, int y, int color, boolean shadow) {
        return method_51439(font, class_2561.method_43470(line.string()), x, y, color, shadow);
    }

    /** Draws the text with a shadow, centred on centerX. */
    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        method_51439(font, text, centerX - font.method_27525(text) / 2, y, color, true);
    }
}
