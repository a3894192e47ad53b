// Stand-in for Minecraft's item action result enum (intermediary name class_9062): only what this mod calls; not the game's code.
package net.minecraft;

public enum class_9062 {
    field_47728,
    field_47729,
    field_47730,
    field_47731,
    field_47732,
    field_47733;

    public boolean method_55646() {
        return this == field_47728 || this == field_47729 || this == field_47730;
    }

    public class_1269 method_55647() {
        return switch (this) {
            case field_47728 -> class_1269.field_5812;
            case field_47729, field_47730 -> class_1269.field_21466;
            case field_47733 -> class_1269.field_5814;
            default -> class_1269.field_5811;
        };
    }

    /** SUCCESS when the hand swings (the client side), CONSUME otherwise. */
    public static class_9062 method_55644(boolean swingHand) {
        return swingHand ? field_47728 : field_47729;
    }
}
