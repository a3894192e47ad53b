// Stand-in for Minecraft's screen class (intermediary name class_437): only what this mod calls or overrides, plus the host's opening of it; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Host: what the game does as the screen opens: it is sized to the window, and builds its widgets anew. */
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    /** Builds the screen's widgets. */
    protected void method_25426() {
    }

    /** Closes the screen. */
    public void method_25419() {
        field_22787.method_1507(null);
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    /** Host: the widgets the screen added, in order. */
    public List<class_339> children() {
        return children;
    }

    public void method_25420(class_332 gfx, int mouseX, int mouseY, float delta) {
    }

    /** Draws the background, then each widget. */
    public void method_25394(class_332 gfx, int mouseX, int mouseY, float delta) {
        method_25420(gfx, mouseX, mouseY, delta);
        for (class_339 w : children) w.method_25394(gfx, mouseX, mouseY, delta);
    }

    /** Whether the game pauses while this screen is open. */
    public boolean method_25421() {
        return true;
    }
}
