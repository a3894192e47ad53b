// Stand-in for Minecraft's slider widget (intermediary name class_357): only what this mod calls or overrides, plus the host's drag; not the game's code.
package net.minecraft;

public abstract class class_357 extends class_339 {
    /** The handle's position, 0 to 1. */
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    /** Sets the label from the value. */
    protected abstract void method_25346();

    /** Applies the value to what the slider controls. */
    protected abstract void method_25344();

    /** The left and right arrow keys (263, 262) move the handle by one pixel's share; other keys are not handled. */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 262 && keyCode != 263) return false;
        setValue(field_22753 + (keyCode == 262 ? 1.0 : -1.0) / (width - 8));
        return true;
    }

    /** Host: the player drags the handle to value (clamped to 0-1) and lets go over the slider. */
    public void moveTo(double value) {
        setValue(value);
        method_25357(x + width * field_22753, y + height / 2.0);
    }

    /** Moves the handle to value, clamped to 0-1, applies it if it changed and sets the label. */
    private void setValue(double value) {
        double old = field_22753;
        field_22753 = Math.clamp(value, 0.0, 1.0);
        if (field_22753 != old) method_25344();
        method_25346();
    }
}
