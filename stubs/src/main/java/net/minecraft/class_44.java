// Stand-in for Minecraft's constant loot number (intermediary name class_44): only what this mod calls; not the game's code.
package net.minecraft;

import com.google.gson.JsonPrimitive;

public final class class_44 {
    private final float value;

    private class_44(float value) {
        this.value = value;
    }

    public static class_44 method_32448(float value) {
        return new class_44(value);
    }

    /** Host: a constant is written as the bare number. */
    public JsonPrimitive json() {
        return new JsonPrimitive(value);
    }
}
