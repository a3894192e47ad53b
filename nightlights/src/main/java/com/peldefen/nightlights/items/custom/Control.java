package com.peldefen.nightlights.items.custom;

import com.peldefen.nightlights.blocks.custom.AbstractCandleLight;
import com.peldefen.nightlights.blocks.custom.ToggleableBlock;
import com.peldefen.nightlights.sound.ModSounds;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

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
 * Llave de Control: un mando a distancia que almacena una lista de luces y las
 * conmuta todas de golpe con un clic. Cada disparo alterna entre encender y
 * apagar el grupo completo.
 * <ul>
 *   <li>Shift + clic a una luz = vincular/desvincular luz (caen en la lista)</li>
 *   <li>Clic derecho (al aire o a un bloque) = APAGAR/ENCENDER el grupo</li>
 *   <li>Shift + clic derecho al aire = vaciar lista</li>
 * </ul>
 * Las luces se muestran con partículas mientras sostienes la llave agachado.
 * Las velas no se pueden vincular; las luces que ya no existen se quitan al disparar.
 */
public class Control extends class_1792 {

    private static final String KEY_LIGHTS = "ControlledLights";
    /** Última acción disparada: true = se encendió el grupo, false = se apagó. */
    private static final String KEY_LAST_ON = "LastStateOn";
    /** Dimensión donde se vincularon las luces. */
    private static final String KEY_DIMENSION = "Dimension";

    public Control(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Other levels return without acting; trigger runs only on the server level.
        if (!(level instanceof class_3218 sl)) return class_1271.method_22427(stack);

        if (player.method_5715()) {
            // Clearing an already empty list sends no message.
            if (!getLights(stack).isEmpty()) {
                // Clearing keeps KEY_LAST_ON, so a new group starts from the opposite of the last
                // stored action.
                setLights(stack, new LinkedHashSet<>());
                player.method_7353(class_2561.method_43471("item.nightlights.control.cleared"), true);
            }
            return class_1271.method_22427(stack);
        }

        trigger(sl, player, stack);
        return class_1271.method_22427(stack);
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1657 player = ctx.method_8036();
        if (player == null) return class_1269.field_5811;
        if (!(ctx.method_8045() instanceof class_3218 sl)) return class_1269.method_29236(true);

        class_1799 stack = ctx.method_8041();
        class_2338 pos = ctx.method_8037();
        class_2680 state = sl.method_8320(pos);

        // Shift + clic sobre luz: alterna vinculación de esa luz.
        if (player.method_5715() && isControllable(state)) {
            // A group holds the lights of one dimension; linking in another one starts a new group.
            Set<class_2338> lights = inDimension(stack, sl) ? getLights(stack) : new LinkedHashSet<>();
            // Set semantics make this a toggle: a position already present is removed instead, so
            // the list never holds duplicates.
            boolean added = lights.add(pos.method_10062());
            if (!added) lights.remove(pos.method_10062());
            setLights(stack, lights);
            setDimension(stack, sl);
            player.method_7353(
                class_2561.method_43469(added ? "item.nightlights.control.linked" : "item.nightlights.control.unlinked",
                                        lights.size()),
                true);
            sl.method_8396(null, pos, class_3417.field_26980, class_3419.field_15245, 0.5f,
                           added ? 1.8f : 1.0f);
            burst(sl, pos, added ? class_2398.field_11211 : class_2398.field_11251, 10);
            return class_1269.field_5812;
        }

        // Clic sobre cualquier otro bloque simplemente dispara el botón.
        trigger(sl, player, stack);
        return class_1269.field_5812;
    }

    /**
     * Botón de la llave: conmuta el grupo completo. El estado de salida alterna
     * entre encender y apagar según la última acción guardada en la llave.
     */
    private static void trigger(class_3218 sl, class_1657 player, class_1799 stack) {
        Set<class_2338> lights = getLights(stack);
        if (lights.isEmpty()) {
            player.method_7353(
                class_2561.method_43471("item.nightlights.control.nothing_linked").method_27692(class_124.field_1061), true);
            return;
        }

        // Salto alternante garantizado: cada clic invierte el estado del grupo
        // (todo apagado ⇄ todo encendido), sin importar cuántas ya estaban apagadas.
        boolean turnOn = !wasLastOn(stack);

        int changed = 0;
        List<class_2338> gone = new ArrayList<>();
        boolean here = inDimension(stack, sl);
        for (class_2338 bp : lights) {
            // Unloaded lights, and those of another dimension, are neither toggled nor dropped.
            // They stay in the list and do not count toward changed.
            if (!here || !sl.method_8477(bp)) continue;
            class_2680 state = sl.method_8320(bp);
            // Only loaded positions whose block is no longer controllable are removed.
            if (!isControllable(state)) { gone.add(bp); continue; }
            ((ToggleableBlock) state.method_26204()).toggleState(sl, bp, state, turnOn);
            changed++;
        }
        // Limpiar luces que ya no existen para que no inflen el conteo.
        if (!gone.isEmpty()) {
            lights.removeAll(gone);
            setLights(stack, lights);
        }
        // When nothing changed, the flag is not saved, so the next click tries the same direction
        // again. Removals of gone lights are already saved above.
        if (changed == 0) {
            player.method_7353(
                class_2561.method_43471("item.nightlights.control.none_loaded").method_27692(class_124.field_1061), true);
            return;
        }
        setLastOn(stack, turnOn);
        player.method_7353(
            class_2561.method_43469(turnOn ? "item.nightlights.control.activated"
                                           : "item.nightlights.control.deactivated", changed),
            true);
        // The sound plays at the player, not at the lights.
        sl.method_8396(null, player.method_24515(), turnOn ? ModSounds.switchOn : ModSounds.switchOff,
                       class_3419.field_15248, 0.5f, 1.0f);
    }

    /** Bloques conmutables de la mod, sin contar las velas. */
    private static boolean isControllable(class_2680 state) {
        // Keep this in step with Cable.isLinkable.
        return state.method_26204() instanceof ToggleableBlock && !(state.method_26204() instanceof AbstractCandleLight);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 level, class_1297 entity, int slot, boolean selected) {
        // Particles show only for the selected slot; the off hand never shows them.
        if (!selected || !(level instanceof class_3218 sl)) return;
        // Mostrar las luces solo mientras el jugador sostiene la llave agachado.
        if (!(entity instanceof class_1657 player) || !player.method_5715()) return;

        if (sl.method_8510() % 20L != 0L || !inDimension(stack, sl)) return;
        for (class_2338 bp : getLights(stack)) {
            if (sl.method_8477(bp)) burst(sl, bp, class_2398.field_11207, 4);
        }
    }

    private static void burst(class_3218 sl, class_2338 pos, class_2400 type, int count) {
        sl.method_14199(type, pos.method_10263() + 0.5, pos.method_10264() + 0.6, pos.method_10260() + 0.5,
                        count, 0.25, 0.25, 0.25, 0.0);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> lines,
                            class_1836 flag) {
        int count = getLights(stack).size();
        lines.add(class_2561.method_43469("item.nightlights.control.tip.count", count)
                .method_27692(count > 0 ? class_124.field_1075 : class_124.field_1063));
        lines.add(class_2561.method_43471("item.nightlights.control.tip.use").method_27692(class_124.field_1080));
        lines.add(class_2561.method_43471("item.nightlights.control.tip.link").method_27692(class_124.field_1080));
        if (count > 0) {
            lines.add(class_2561.method_43471("item.nightlights.control.tip.clear").method_27692(class_124.field_1063));
        }
    }

    // ----- NBT Persistence ----- //

    public static Set<class_2338> getLights(class_1799 stack) {
        class_2487 tag = stack.method_57825(class_9334.field_49628, class_9279.field_49302)
            .method_57461();
        Set<class_2338> lights = new LinkedHashSet<>();
        // A missing key gives an empty array and so an empty set. Repeated positions collapse on
        // read.
        for (long packed : tag.method_10565(KEY_LIGHTS)) {
            lights.add(class_2338.method_10092(packed));
        }
        return lights;
    }

    private static void setLights(class_1799 stack, Set<class_2338> lights) {
        // The array keeps the set's order, which is the order lights were linked.
        long[] packed = lights.stream().mapToLong(class_2338::method_10063).toArray();
        class_9279.method_57452(
            class_9334.field_49628, stack,
            tag -> tag.method_10564(KEY_LIGHTS, packed));
    }

    private static boolean wasLastOn(class_1799 stack) {
        return stack.method_57825(class_9334.field_49628, class_9279.field_49302)
            .method_57461().method_10577(KEY_LAST_ON);
    }

    private static void setLastOn(class_1799 stack, boolean on) {
        class_9279.method_57452(
            class_9334.field_49628, stack,
            tag -> tag.method_10556(KEY_LAST_ON, on));
    }

    /** Lights linked before the dimension was stored count as this level's. */
    private static boolean inDimension(class_1799 stack, class_3218 sl) {
        class_2487 tag = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        return !tag.method_10545(KEY_DIMENSION)
            || tag.method_10558(KEY_DIMENSION).equals(sl.method_27983().method_29177().toString());
    }

    private static void setDimension(class_1799 stack, class_3218 sl) {
        String dimension = sl.method_27983().method_29177().toString();
        class_9279.method_57452(
            class_9334.field_49628, stack,
            tag -> tag.method_10582(KEY_DIMENSION, dimension));
    }
}
