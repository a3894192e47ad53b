package com.peldefen.nightlights.items.custom;

import com.peldefen.nightlights.blocks.custom.AbstractCandleLight;
import com.peldefen.nightlights.blocks.custom.ToggleableBlock;
import com.peldefen.nightlights.blocks.custom.WallSwitch;
import com.peldefen.nightlights.blocks.entity.WallSwitchBlockEntity;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Manguera de vinculación.
 * <p><b>Vincular:</b> clic derecho al Interruptor de Pared lo marca como objetivo;
 * después, clic derecho a una luz la vincula o desvincula. Las luces deben caer
 * dentro del radio del interruptor, medido en bloques en cada eje.</p>
 * <p><b>Modo visual:</b> con la manguera en la mano y el interruptor objetivo cargado,
 * las partículas marcan cada luz vinculada. La manguera no enciende ni apaga luces:
 * para conmutar usar la Llave de Control.</p>
 */
public class Cable extends class_1792 {

    /**
     * Linking mode is on only while this key is in the stack's custom data. Removing the key ends
     * the mode for the tooltip, the glint and the tick logic at once.
     */
    private static final String KEY_SWITCH = "LinkingSwitch";

    public Cable(class_1792.class_1793 settings) {
        super(settings);
    }

    /** True si el jugador lleva una manguera en la mano principal. */
    public static boolean isHolding(class_1657 player) {
        // This checks only the main hand, while isHeld also accepts the off hand.
        return player.method_6047().method_7909() instanceof Cable;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 held = player.method_5998(hand);
        // Shift + clic derecho en el aire: salir del modo vincular.
        if (player.method_5715() && getLinkingSwitch(held) != null) {
            if (!level.method_8608()) {
                clearLinkingSwitch(held);
                player.method_7353(class_2561.method_43471("item.nightlights.cable.mode_off"), true);
            }
            return class_1271.method_22427(held);
        }
        return class_1271.method_22430(held);
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1937 level = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        class_1657 player = ctx.method_8036();
        if (player == null) return class_1269.field_5811;
        // Non-server levels stop here, so stack edits, messages and particles below happen only on
        // the server level.
        if (!(level instanceof class_3218 sl)) return class_1269.method_29236(true);

        class_1799 stack = ctx.method_8041();
        class_2680 state = sl.method_8320(pos);

        // Shift + clic derecho sobre cualquier bloque: sale del modo vincular.
        if (player.method_5715()) {
            // Sneaking never links or unlinks. With no target loaded the click passes; with one,
            // it clears no matter which block was clicked, even a switch or a light.
            if (getLinkingSwitch(stack) == null) return class_1269.field_5811;
            clearLinkingSwitch(stack);
            player.method_7353(class_2561.method_43471("item.nightlights.cable.mode_off"), true);
            return class_1269.field_5812;
        }

        // Vincular interruptor de pared -> queda cargado como destino
        if (state.method_26204() instanceof WallSwitch) {
            // A switch block without its block entity is not taken as the target.
            if (!(sl.method_8321(pos) instanceof WallSwitchBlockEntity be)) return class_1269.field_5811;
            // This replaces any earlier target, so only one switch is loaded at a time.
            setLinkingSwitch(stack, pos);
            player.method_7353(
                class_2561.method_43469("item.nightlights.cable.mode_on", be.linkedLights().size(), be.radius()),
                true);
            sl.method_8396(null, pos, class_3417.field_26980, class_3419.field_15245, 0.5f, 1.2f);
            showLinked(sl, be); // marcar al instante
            return class_1269.field_5812;
        }

        if (isLinkable(state)) {
            class_2338 switchPos = getLinkingSwitch(stack);
            if (switchPos == null) {
                player.method_7353(
                    class_2561.method_43471("item.nightlights.cable.no_switch")
                        .method_27692(class_124.field_1061), true);
                return class_1269.field_5812;
            }
            // If no switch block entity is found at the stored position, linking mode ends instead
            // of waiting.
            if (!(sl.method_8321(switchPos) instanceof WallSwitchBlockEntity be)) {
                // Switch block was broken -> abort linking mode.
                clearLinkingSwitch(stack);
                player.method_7353(
                    class_2561.method_43471("item.nightlights.cable.switch_gone")
                        .method_27692(class_124.field_1061), true);
                return class_1269.field_5812;
            }
            // Alcance en bloques Minecraft, no en casillas discretas.
            int radius = be.radius();
            // Reach is checked per axis, so the allowed area is a cube with sides of 2*radius+1
            // blocks. With radius 8, a light at dx=8, dy=8, dz=8 is still in reach, although it is
            // about 13.9 blocks away in a straight line.
            if (!withinReach(switchPos, pos, radius)) {
                player.method_7353(
                    class_2561.method_43469("item.nightlights.cable.too_far", radius)
                        .method_27692(class_124.field_1061), true);
                sl.method_8396(null, pos, class_3417.field_14624.comp_349(), class_3419.field_15245, 0.4f, 0.8f);
                return class_1269.field_5812;
            }
            // The result picks the message, pitch and particle, so it must be true exactly when
            // the light ends up linked.
            boolean added = be.toggleLink(pos);
            player.method_7353(
                class_2561.method_43469(added ? "item.nightlights.cable.linked" : "item.nightlights.cable.unlinked",
                                        be.linkedLights().size()),
                true);
            sl.method_8396(null, pos, class_3417.field_26980, class_3419.field_15245, 0.5f,
                           added ? 1.8f : 1.0f);
            burst(sl, pos, added ? class_2398.field_11211 : class_2398.field_11251, 10);
            return class_1269.field_5812;
        }

        // No es interruptor ni luz: ignorar.
        return class_1269.field_5811;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 level, class_1297 entity, int slot, boolean selected) {
        if (!(level instanceof class_3218 sl)) return;
        class_2338 switchPos = getLinkingSwitch(stack);
        if (switchPos == null) return;

        // Auto-clear si la manguera deja de estar en mano.
        if (!isHeld(stack, entity, selected)) {
            clearLinkingSwitch(stack);
            if (entity instanceof class_1657 p) {
                p.method_7353(class_2561.method_43471("item.nightlights.cable.mode_off"), true);
            }
            return;
        }

        // La guía visual solo pulsa cada segundo.
        if (sl.method_8510() % 20L != 0L) return;

        // Mientras esté cargada y en la mano, indica las luces vinculadas con
        // partículas. La manguera no enciende ni apaga bloques: conmutar es
        // trabajo de la Llave de Control.
        if (!sl.method_8477(switchPos)) return;
        if (sl.method_8321(switchPos) instanceof WallSwitchBlockEntity be) {
            showLinked(sl, be);
            // Halo discreto sobre el interruptor, como confirmación visual.
            burst(sl, switchPos, class_2398.field_29644, 3);
        }
    }

    private static boolean isHeld(class_1799 stack, class_1297 entity, boolean selected) {
        if (selected) return true;
        // Reference comparison: the off-hand stack must be this exact instance, not an equal copy.
        return entity instanceof class_1657 p && p.method_6079() == stack;
    }

    /** Mark every loaded linked light with a guide particle. */
    private static void showLinked(class_3218 sl, WallSwitchBlockEntity be) {
        for (class_2338 lp : be.linkedLights()) {
            // Unloaded lights are skipped, not removed from the switch.
            if (!sl.method_8477(lp)) continue;
            burst(sl, lp, class_2398.field_11207, 4);
        }
    }

    /** Particles on the server (visible to every player) at the center of {@code pos}. */
    private static void burst(class_3218 sl, class_2338 pos, class_2400 type, int count) {
        // The 0.5 offsets center the particles on x and z, and 0.6 lifts them slightly above
        // mid-height. They spread 0.25 on each axis with speed 0.
        sl.method_14199(type, pos.method_10263() + 0.5, pos.method_10264() + 0.6, pos.method_10260() + 0.5,
                        count, 0.25, 0.25, 0.25, 0.0);
    }

    /** Toggleable blocks, excluding candle lights. */
    private static boolean isLinkable(class_2680 state) {
        // This has the same rule as Control.isControllable, so both tools accept the same blocks.
        return state.method_26204() instanceof ToggleableBlock && !(state.method_26204() instanceof AbstractCandleLight);
    }

    /** True si {@code pos} cae dentro del alcance en bloques de un interruptor. */
    private static boolean withinReach(class_2338 from, class_2338 to, int radius) {
        return Math.abs(from.method_10263() - to.method_10263()) <= radius
            && Math.abs(from.method_10264() - to.method_10264()) <= radius
            && Math.abs(from.method_10260() - to.method_10260()) <= radius;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> lines,
                            class_1836 flag) {
        class_2338 linking = getLinkingSwitch(stack);
        if (linking != null) {
            lines.add(class_2561.method_43469("item.nightlights.cable.tip.active",
                        linking.method_10263(), linking.method_10264(), linking.method_10260())
                    .method_27692(class_124.field_1075));
            lines.add(class_2561.method_43471("item.nightlights.cable.tip.exit")
                    .method_27692(class_124.field_1080));
        } else {
            lines.add(class_2561.method_43471("item.nightlights.cable.tip.start")
                    .method_27692(class_124.field_1080));
        }
        lines.add(class_2561.method_43471("item.nightlights.cable.tip.reach")
                .method_27692(class_124.field_1063));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // The glint shows exactly while a target is loaded.
        return getLinkingSwitch(stack) != null;
    }

    // ----- NBT Persistence ----- //

    /** Linking-switch position from the custom data component, or null if not in linking mode. */
    public static class_2338 getLinkingSwitch(class_1799 stack) {
        // A stack without custom data reads the default passed here, so it reports no target.
        class_2487 tag = stack.method_57825(class_9334.field_49628, class_9279.field_49302)
            .method_57461();
        // The position is stored packed into a single long.
        return tag.method_10545(KEY_SWITCH) ? class_2338.method_10092(tag.method_10537(KEY_SWITCH)) : null;
    }

    private static void setLinkingSwitch(class_1799 stack, class_2338 pos) {
        class_9279.method_57452(
            class_9334.field_49628, stack,
            tag -> tag.method_10544(KEY_SWITCH, pos.method_10063()));
    }

    private static void clearLinkingSwitch(class_1799 stack) {
        class_9279.method_57452(
            class_9334.field_49628, stack,
            tag -> tag.method_10551(KEY_SWITCH));
    }
}
