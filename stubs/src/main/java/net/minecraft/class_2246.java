// Stand-in for Minecraft's blocks (intermediary name class_2246): only what this mod calls; not the game's code.
package net.minecraft;

public final class class_2246 {
    private class_2246() {}

    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().air()) {
        @Override
        protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 ctx) {
            return class_259.method_1073();
        }
    });
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637().method_9629(1.5F, 6.0F)));
    /**
     * Unlike the game's water block, this one has no level property.
     */
    public static final class_2248 field_10382 = register("water", new class_2248(class_4970.class_2251.method_9637().method_9634().method_51371()) {
        @Override
        protected class_3610 method_9545(class_2680 state) {
            return class_3612.field_15910.method_15785();
        }

        @Override
        protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 ctx) {
            return class_259.method_1073();
        }
    });

    /**
     * In the game this has its own block class and block entity.
     */
    public static final class_2248 field_10429 = register("daylight_detector", new class_2248(class_4970.class_2251.method_9637()));

    private static class_2248 register(String path, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(path), block);
    }
}
