package com.peldefen.nightlights.items.custom;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * Farolillo portátil: item que declara luminosidad máxima.
 * No tiene botón ni se enciende por sí solo.
 */
public class PortableLantern extends class_1792 {

    public static final int LEVEL_MAIN = 15;
    public static final int LEVEL_OFF = 10;

    public PortableLantern(class_1792.class_1793 settings) {
        super(settings);
    }

    /** Luminosidad emitida: máxima (15). */
    public int getLuminance(class_1799 stack, boolean submerged) {
        // The stack and submerged arguments are ignored, so the light is 15 even underwater.
        return LEVEL_MAIN;
    }

    /** Versión de un solo argumento. */
    public int getLuminance(class_1799 stack) {
        return LEVEL_MAIN;
    }

    /** Uso sin efecto: el farolillo no se enciende ni se apaga con botón. */
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        // Use passes and leaves the stack unchanged.
        return class_1271.method_22430(player.method_5998(hand));
    }
}
