package com.peldefen.nightlights.blocks;

import net.minecraft.class_1750;
import net.minecraft.class_2350;

public enum Placement {
    /** Orientada según la cara clickeada. */
    CLICKED_FACE {
        @Override
        public class_2350 facing(class_1750 ctx) {
            return ctx.method_8038();
        }
    },

    /** Orientada hacia el jugador y apoyada en el suelo. */
    HORIZONTAL {
        @Override
        public class_2350 facing(class_1750 ctx) {
            // Turns the light back toward the player.
            return ctx.method_8042().method_10153();
        }
    };

    public abstract class_2350 facing(class_1750 ctx);

    /** Dirección donde debe estar el bloque de soporte. */
    public class_2350 support(class_2350 facing) {
        // HORIZONTAL always rests on the floor. CLICKED_FACE hangs from the clicked block,
        // opposite the facing.
        return this == HORIZONTAL ? class_2350.field_11033 : facing.method_10153();
    }
}
