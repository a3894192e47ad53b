// Stand-in for Minecraft's sound events (intermediary name class_3417): only what this mod calls; not the game's code.
package net.minecraft;

public final class class_3417 {
    private class_3417() {}

    public static final class_6880<class_3414> field_14624 = class_6880.method_40223(of("block.note_block.bass"));
    public static final class_3414 field_14962 = of("block.comparator.click");
    public static final class_3414 field_15145 = of("item.flintandsteel.use");
    public static final class_3414 field_26955 = of("block.candle.extinguish");
    public static final class_3414 field_26980 = of("block.amethyst_block.chime");
    public static final class_3414 field_28391 = of("item.dye.use");

    private static class_3414 of(String path) {
        return class_3414.method_47908(class_2960.method_60656(path));
    }
}
