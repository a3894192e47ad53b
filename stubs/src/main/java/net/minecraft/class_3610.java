// Stand-in for Minecraft's fluid state class (intermediary name class_3610): only what this mod calls; not the game's code.
package net.minecraft;

public final class class_3610 {
    private final class_3611 fluid;
    private final boolean still;

    class_3610(class_3611 fluid, boolean still) {
        this.fluid = fluid;
        this.still = still;
    }

    public class_3611 method_15772() {
        return fluid;
    }

    public boolean method_15769() {
        return fluid == class_3612.field_15906;
    }

    public boolean method_15771() {
        return still && !method_15769();
    }

    public boolean method_39360(class_3611 other) {
        return fluid == other;
    }

    /** Whether this is the given fluid's source. */
    public boolean method_33659(class_3611 other) {
        return fluid == other && method_15771();
    }
}
