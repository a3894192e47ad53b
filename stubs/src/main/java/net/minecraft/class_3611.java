// Stand-in for Minecraft's fluid class (intermediary name class_3611): only what this mod calls; not the game's code.
package net.minecraft;

public class class_3611 {
    private final String name;
    private final int tickRate;
    private final class_3610 still;
    private final class_3610 flowing;

    class_3611(String name, int tickRate) {
        this.name = name;
        this.tickRate = tickRate;
        this.still = new class_3610(this, true);
        this.flowing = new class_3610(this, false);
    }

    public class_3610 method_15785() {
        return still;
    }

    /** The source state of the fluid; a falling source is still a source here. */
    public class_3610 method_15729(boolean falling) {
        return still;
    }

    public class_3610 flowing() {
        return flowing;
    }

    /** Ticks between two flow updates. */
    public int method_15789(class_4538 level) {
        return tickRate;
    }

    @Override
    public String toString() {
        return name;
    }
}
