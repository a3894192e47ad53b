/*
 * Declares deferred registers for three items, two recipe serializers and three sound events, all
 * under "nightlights", and register attaches each of them to the mod event bus. Each entry is
 * built lazily by its supplier. register also adds a common-setup listener that copies the
 * resolved serializers and sounds into static fields of ControlCopyRecipe, LightDyeRecipe and
 * ModSounds. Those fields are filled only once that event fires, so code reading them earlier does
 * not see the registered values.
 */
package com.peldefen.nightlights.items;

import com.peldefen.nightlights.NightLights;
import com.peldefen.nightlights.items.custom.Cable;
import com.peldefen.nightlights.items.custom.Control;
import com.peldefen.nightlights.items.custom.PortableLantern;
import com.peldefen.nightlights.recipe.ControlCopyRecipe;
import com.peldefen.nightlights.recipe.LightDyeRecipe;
import com.peldefen.nightlights.sound.ModSounds;

import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_1865;
import net.minecraft.class_1866;
import net.minecraft.class_3414;
import net.minecraft.class_7924;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItem {

    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("nightlights");

    /**
     * Each of the three items is built with a max stack size of 1.
     */
    public static final DeferredItem<class_1792> CONTROL = ITEMS.register("control",
            () -> new Control(new class_1792.class_1793().method_7889(1)));

    public static final DeferredItem<class_1792> CABLE = ITEMS.register("cable",
            () -> new Cable(new class_1792.class_1793().method_7889(1)));

    public static final DeferredItem<class_1792> LANTERN = ITEMS.register("lantern",
        () -> new PortableLantern(new class_1792.class_1793().method_7889(1)));

    // ===========================================================================
    // Serializers de receta
    // ===========================================================================

    public static final DeferredRegister<class_1865<?>> RECIPE_SERIALIZERS =
        DeferredRegister.create(class_7924.field_41216, "nightlights");

    /**
     * The serializer object is only constructed when the register resolves this entry, and the
     * result is copied into ControlCopyRecipe.SERIALIZER during common setup. LIGHT_DYE below
     * follows the same path.
     */
    public static final Supplier<class_1865<ControlCopyRecipe>> CONTROL_COPY =
        RECIPE_SERIALIZERS.register("control_copy",
            () -> new class_1866<>(ControlCopyRecipe::new));

    public static final Supplier<class_1865<LightDyeRecipe>> LIGHT_DYE =
        RECIPE_SERIALIZERS.register("light_dye",
            () -> new class_1866<>(LightDyeRecipe::new));

    // ===========================================================================
    // Sounds
    // ===========================================================================
    public static final DeferredRegister<class_3414> SOUNDS =
        DeferredRegister.create(class_7924.field_41225, "nightlights");

    /**
     * The registry name and the sound's id share the same path. For example, "light_on" registers
     * under light_on and builds its event from NightLights.id("light_on").
     */
    private static Supplier<class_3414> sound(String name) {
        return SOUNDS.register(name, () -> class_3414.method_47908(NightLights.id(name)));
    }

    /**
     * These fields are initialized after SOUNDS in declaration order, which sound() depends on.
     * Moving them above SOUNDS would make sound() use a null register during class initialization.
     */
    public static final Supplier<class_3414> LIGHT_ON  = sound("light_on");
    public static final Supplier<class_3414> SWITCH_ON = sound("switch_on");
    public static final Supplier<class_3414> SWITCH_OFF = sound("switch_off");

    /**
     * All three registers must be attached before the bus fires its registry events, so call this
     * once from mod construction.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
        RECIPE_SERIALIZERS.register(eventBus);
        SOUNDS.register(eventBus);

        // En el setup común se rellenan los holders estáticos de recetas y sonidos.
        eventBus.addListener(FMLCommonSetupEvent.class, evt -> {
            // get() is safe to call here because registration has completed before common setup.
            // Reading these holders during static initialization instead could find them unbound.
            ControlCopyRecipe.SERIALIZER = CONTROL_COPY.get();
            LightDyeRecipe.SERIALIZER    = LIGHT_DYE.get();

            ModSounds.lightOn   = LIGHT_ON.get();
            ModSounds.switchOn  = SWITCH_ON.get();
            ModSounds.switchOff = SWITCH_OFF.get();
        });
    }
}
