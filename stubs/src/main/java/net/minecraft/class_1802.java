// Stand-in for Minecraft's items (intermediary name class_1802): only what this mod calls; not the game's code.
package net.minecraft;

public final class class_1802 {
    private class_1802() {}

    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8884 = register("flint_and_steel", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8264 = register("red_dye", new class_1769(class_1767.field_7964, new class_1792.class_1793()));
    public static final class_1792 field_8345 = register("blue_dye", new class_1769(class_1767.field_7966, new class_1792.class_1793()));
    public static final class_1792 field_8408 = register("green_dye", new class_1769(class_1767.field_7942, new class_1792.class_1793()));
    public static final class_1792 field_8226 = register("black_dye", new class_1769(class_1767.field_7963, new class_1792.class_1793()));

    public static final class_1792 field_8155 = register("quartz", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8601 = register("glowstone_dust", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8725 = register("redstone", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8695 = register("gold_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_27022 = register("copper_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8675 = register("iron_nugget", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8397 = register("gold_nugget", new class_1792(new class_1792.class_1793()));
    /**
     * In the game redstone_block, quartz_block, lever, smooth_stone, torch, lantern, candle and
     * glowstone are block items that place their block; here they are plain items whose use on a
     * block does nothing, and only daylight_detector places one.
     */
    public static final class_1792 field_8793 = register("redstone_block", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_20402 = register("quartz_block", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8865 = register("lever", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_20391 = register("smooth_stone", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8557 = register("clock", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8810 = register("torch", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_19044 = register("lantern", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_27024 = register("candle", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8801 = register("glowstone", new class_1792(new class_1792.class_1793()));
    private static final class_1792 DAYLIGHT_DETECTOR = register("daylight_detector", new class_1747(class_2246.field_10429, new class_1792.class_1793()));

    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(path), item);
    }
}
