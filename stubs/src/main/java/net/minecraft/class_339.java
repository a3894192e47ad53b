// Stand-in for Minecraft's clickable widget (intermediary name class_339): only what this mod calls; not the game's code.
package net.minecraft;

public abstract class class_339 {
    final int x, y, width, height;
    private class_2561 message;
    /** Whether the widget reacts to clicks. */
    public boolean field_22763 = true;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** Host: the widget's label. */
    public class_2561 message() {
        return message;
    }

    /** Called when the mouse is let go over the widget. */
    public void method_25357(double mouseX, double mouseY) {
    }

    /** Draws the label centred in the widget, grey while inactive. */
    public void method_25394(class_332 gfx, int mouseX, int mouseY, float delta) {
        gfx.method_27534(class_310.method_1551().field_1772, message, x + width / 2, y + (height - 8) / 2,
                field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
    }
}
