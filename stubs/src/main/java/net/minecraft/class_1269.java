// Stand-in for Minecraft's action result enum (intermediary name class_1269): only what this mod calls; not the game's code.
package net.minecraft;

public enum class_1269 {
    field_5812,
    field_21466,
    field_5811,
    field_5814;

    public boolean method_23665() {
        return this == field_5812 || this == field_21466;
    }

    /** SUCCESS when the hand swings (the client side), CONSUME otherwise. */
    public static class_1269 method_29236(boolean swingHand) {
        return swingHand ? field_5812 : field_21466;
    }
}
