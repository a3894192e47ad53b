// Stand-in for Minecraft's particle types (intermediary name class_2398): only what this mod calls; not the game's code.
package net.minecraft;

public final class class_2398 {
    private class_2398() {}

    public static final class_2400 field_11207 = of("end_rod");
    public static final class_2400 field_11211 = of("happy_villager");
    public static final class_2400 field_11240 = of("flame");
    public static final class_2400 field_11251 = of("smoke");
    public static final class_2400 field_29644 = of("electric_spark");

    private static class_2400 of(String path) {
        return new class_2400(class_2960.method_60656(path));
    }
}
