// Stand-in for Minecraft's item placement context (intermediary name class_1750): only what this mod calls; not the game's code.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placementPos;
    private final boolean replacesClicked;

    public class_1750(class_1838 ctx) {
        super(ctx.method_8045(), ctx.method_8036(), ctx.method_20287(), ctx.method_8041(), ctx.method_30344());
        // A click on a replaceable block (air, water, ...) places into it; otherwise next to the clicked face.
        this.replacesClicked = ctx.method_8045().method_8320(ctx.method_8037()).method_45474();
        this.placementPos = replacesClicked ? ctx.method_8037() : ctx.method_8037().method_10093(ctx.method_8038());
    }

    @Override
    public class_2338 method_8037() {
        return placementPos;
    }

    public boolean method_7716() {
        return replacesClicked || method_8045().method_8320(placementPos).method_45474();
    }
}
