package com.peldefen.nightlights.sound;

import net.minecraft.class_3414;

public final class ModSounds {

    private ModSounds() {}

    public static final String LIGHT_ON = "light_on";
    public static final String SWITCH_ON = "switch_on";
    public static final String SWITCH_OFF = "switch_off";

    public static class_3414 lightOn;
    public static class_3414 switchOn;
    public static class_3414 switchOff;

    /** Pitch for the light sound: normal when turning on, higher when turning off. */
    public static float lightPitch(boolean on) {
        return on ? 1.0f : 1.35f;
    }
}
