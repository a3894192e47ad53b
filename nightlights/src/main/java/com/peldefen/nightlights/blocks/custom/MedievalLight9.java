/*
 * Defines a light block that can hang from a ceiling, stand on a floor or fix to a wall, and whose
 * state holds a facing, a lit flag and a water flag. Only the lit flag sets its light level.
 * Placement takes the facing from the clicked face and the water flag from the fluid already
 * there. The facing then picks both the outline box and where flame particles appear. On the
 * server, using it while holding the field_8884 item flips the lit flag; the client shows flames
 * while the light is lit, and toggleState lets server code set the flag directly.
 */
package com.peldefen.nightlights.blocks.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class MedievalLight9 extends class_2248 implements class_3737, ToggleableBlock {
    public static final MapCodec<MedievalLight9> CODEC = method_54094(MedievalLight9::new);
    // Propiedades del bloque
    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 ACTIVATED = class_2746.method_11825("activated"); // Estado activo/inactivo
    public static final class_2746 WATERLOGGED = class_2741.field_12508; // Soporte para agua
    // Formas para cada orientación
    private static final class_265 SHAPE_UP = class_2248.method_9541(3.0, 0.0, 3.0, 13.0, 16, 13.0);
    /**
     * Coordinates are in sixteenths of a block, and each pair along one axis shares one box. Up
     * and down give the same 10x16x10 pillar. North and south give 10x10x16 along z, and west and
     * east give 16x10x10 along x.
     */
    private static final class_265 SHAPE_DOWN = class_2248.method_9541(3.0, 0.0, 3.0, 13.0, 16, 13.0);
    private static final class_265 SHAPE_NORTH = class_2248.method_9541(3.0, 3.0, 0.0, 13.0, 13.0, 16.0);
    private static final class_265 SHAPE_SOUTH = class_2248.method_9541(3.0, 3.0, 0.0, 13.0, 13.0, 16.0);
    private static final class_265 SHAPE_WEST = class_2248.method_9541(0.0, 3.0, 3.0, 16.0, 13.0, 13.0);
    private static final class_265 SHAPE_EAST = class_2248.method_9541(0.0, 3.0, 3.0, 16.0, 13.0, 13.0);

    /**
     * The luminance function is read per state, so changing ACTIVATED is all it takes to change
     * the emitted light. The three properties are registered through method_9515 while super runs,
     * so they exist before the default state is set here.
     */
    public MedievalLight9(class_4970.class_2251 settings) {
        super(settings.method_9631(state -> state.method_11654(ACTIVATED) ? 14 : 0)); // Encendida: luz 14, Apagada: 0
        // FACING up, ACTIVATED false and WATERLOGGED false make a new light stand upright, unlit
        // and dry.
        this.method_9590(this.method_9595().method_11664()
                .method_11657(FACING, class_2350.field_11036) // Montado en el suelo por defecto
                .method_11657(ACTIVATED, false) // Inactiva por defecto
                .method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All three must be listed here, or reading or setting them on any state of this block
        // fails.
        builder.method_11667(FACING, ACTIVATED, WATERLOGGED);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The clicked face becomes FACING, so clicking the top of a block gives field_11036 and
        // clicking a block's north face gives field_11043.
        class_2350 side = ctx.method_8038(); // La cara donde se colocó (atada a cualquier parte)
        // Starting from the default state keeps ACTIVATED false for every newly placed light.
        // WATERLOGGED is true only when the fluid at the target is field_15910.
        return this.method_9564()
                .method_11657(FACING, side)
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_39360(class_3612.field_15910));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // While waterlogged the block reports held water; dry states fall back to the parent.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Six cases for six directions, each returning a prebuilt static box, so no shape is built
        // per call.
        class_2350 facing = state.method_11654(FACING);
        // Selección de forma según la orientación
        return switch (facing) {
            case field_11033 -> SHAPE_DOWN;
            case field_11036 -> SHAPE_UP;
            case field_11043 -> SHAPE_NORTH;
            case field_11035 -> SHAPE_SOUTH;
            case field_11039 -> SHAPE_WEST;
            case field_11034 -> SHAPE_EAST;
        };
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only the server changes state; the client branch only draws flames. For example, holding
        // the item on an unlit light flips ACTIVATED to true, stores it, plays the sound and
        // returns field_5812. Holding anything else changes nothing and returns field_5811.
        if (!world.method_8608()) {
            // Verificar si el jugador tiene fuego en la mano principal
            if (player.method_6047().method_31574(class_1802.field_8884)) {
                // Alternar el estado de la vela
                class_2680 newState = state.method_28493(ACTIVATED);
                world.method_8652(pos, newState, 3);

                // Checks the new state, so the sound plays on lighting but not on putting out.
                if (newState.method_11654(ACTIVATED)) {
                    world.method_8396(null, pos, class_3417.field_15145, class_3419.field_15245, 1.0F, 1.0F);
                }
                return class_1269.field_5812;
            }
        } else {
            // Agregar partículas cuando la vela está activada
            if (state.method_11654(ACTIVATED)) {
                // The client sees the state from before any server toggle, so flames appear here
                // when an already lit light is used, whatever the player holds.
                spawnFlameParticles(world, pos, state);
            }
        }
        return class_1269.field_5811;
    }

    /**
     * Positions are taken from a base point half a block in on x and z and 0.75 up, and each flame
     * is given only a small upward speed. For example, a field_11036 light at (10, 64, 10) has
     * base (10.5, 64.75, 10.5) and its first flame at (10.9, 65.25, 10.5), above the top face.
     */
    private void spawnFlameParticles(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(FACING); // Dirección de orientación
        double x = pos.method_10263() + 0.5; // Centro del bloque en X
        double y = pos.method_10264() + 0.75; // Altura base de las partículas
        double z = pos.method_10260() + 0.5; // Centro del bloque en Z

        switch (facing) {
            case field_11033 -> { // Apoyado en INFERIOR
                // Four flames in a cross 0.4 from centre at 0.85 up, each rising at its own speed.
                world.method_8406(class_2398.field_11240, x + 0.4, y + 0.1, z, 0.0, 0.004, 0.0);
                world.method_8406(class_2398.field_11240, x - 0.4, y + 0.1, z, 0.0, 0.002, 0.0);
                world.method_8406(class_2398.field_11240, x, y + 0.1, z + 0.4, 0.0, 0.006, 0.0);
                world.method_8406(class_2398.field_11240, x, y + 0.1, z - 0.4, 0.0, 0.003, 0.0);

            }
            case field_11043 -> { // Orientado al NORTE
                // Side-facing lights emit three flames 0.95 up: one 0.115 from centre toward the
                // facing, and two 0.4 to either side, set 0.2 back the other way. South, west and
                // east mirror this layout.
                world.method_8406(class_2398.field_11240, x , y + 0.2, z -  0.115, 0.0, 0.005, 0.0);
                world.method_8406(class_2398.field_11240, x  + 0.4, y + 0.2, z + 0.2, 0.0, 0.005, 0.0);
                world.method_8406(class_2398.field_11240, x  -  0.4, y + 0.2, z + 0.2, 0.0, 0.005, 0.0);
            }
            case field_11035 -> { // Orientado al SUR
                world.method_8406(class_2398.field_11240, x , y + 0.2, z +  0.115, 0.0, 0.005, 0.0);
                world.method_8406(class_2398.field_11240, x  + 0.4, y + 0.2, z - 0.2, 0.0, 0.005, 0.0);
                world.method_8406(class_2398.field_11240, x  -  0.4, y + 0.2, z - 0.2, 0.0, 0.005, 0.0);
            }
            case field_11039 -> { // Orientado al OESTE
                world.method_8406(class_2398.field_11240, x -  0.115, y + 0.2, z, 0.0, 0.005, 0.0);
                world.method_8406(class_2398.field_11240, x + 0.2, y + 0.2, z + 0.4, 0.0, 0.005, 0.0);
                world.method_8406(class_2398.field_11240, x + 0.2, y + 0.2, z - 0.4, 0.0, 0.005, 0.0);
            }
            case field_11034 -> { // Orientado al ESTE
                world.method_8406(class_2398.field_11240, x  + 0.115, y + 0.2, z, 0.0, 0.005, 0.0);
                world.method_8406(class_2398.field_11240, x  - 0.2, y + 0.2, z + 0.4, 0.0, 0.005, 0.0);
                world.method_8406(class_2398.field_11240, x  - 0.2, y + 0.2, z - 0.4, 0.0, 0.005, 0.0);
            }
            case field_11036 -> { // Montada en el piso
                // The same cross as the ceiling case, but 1.25 up.
                world.method_8406(class_2398.field_11240, x + 0.4, y + 0.5, z , 0.0,0.006, 0.0);
                world.method_8406(class_2398.field_11240, x - 0.4, y + 0.5, z, 0.0, 0.005, 0.0);
                world.method_8406(class_2398.field_11240, x, y + 0.5, z + 0.4, 0.0, 0.002, 0.0);
                world.method_8406(class_2398.field_11240, x, y + 0.5, z - 0.4, 0.0, 0.003, 0.0);
            }
        }
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // Flames follow ACTIVATED on each display tick, with no extra state kept.
        if (state.method_11654(ACTIVATED)) {
            spawnFlameParticles(world, pos, state);
        }
    }


    @Override
    public void toggleState(class_3218 world, class_2338 pos, class_2680 state, boolean activate) {
        // Writes only when the flag differs, so a repeated call causes no block update.
        if (state.method_11654(ACTIVATED) != activate) {
            world.method_8652(pos, state.method_11657(ACTIVATED, activate), 3);
        }
    }



    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 newState, class_1936 world, class_2338 pos, class_2338 posFrom) {
        // A waterlogged light schedules a water tick at its own position after the fluid's own
        // delay, then leaves the returned state to the parent.
        if (state.method_11654(WATERLOGGED)) {
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, direction, newState, world, pos, posFrom);
    }

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }
}
