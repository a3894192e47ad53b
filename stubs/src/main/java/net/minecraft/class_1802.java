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

    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(path), item);
    }
}
