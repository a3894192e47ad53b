/*
 * Registers the mod's standalone items, three sounds and two crafting recipe serializers during
 * class initialization. The fields and static blocks run in textual order. BlockInit calls
 * register here, and that first call can set off all of this initialization.
 */
package com.peldefen.nightlights.init;

import com.peldefen.nightlights.NightLights;
import com.peldefen.nightlights.items.custom.Cable;
import com.peldefen.nightlights.items.custom.Control;
import com.peldefen.nightlights.items.custom.PortableLantern;
import com.peldefen.nightlights.recipe.ControlCopyRecipe;
import com.peldefen.nightlights.recipe.LightDyeRecipe;
import com.peldefen.nightlights.sound.ModSounds;

import net.minecraft.class_1792;
import net.minecraft.class_1866;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ItemInit {
    /**
     * Each of the three items gets settings with method_7889(1).
     */
    public static final class_1792 CONTROL = register("control", new Control(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 CABLE = register("cable", new Cable(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 LANTERN = register("lantern", new PortableLantern(new class_1792.class_1793().method_7889(1)));

    public static <T extends class_1792> T register(String name, T item) {
        return class_2378.method_10230(class_7923.field_41178, NightLights.id(name), item);
    }

    // Sounds registration
    static {
        // These ModSounds fields are assigned only when ItemInit initializes. Code that reads them
        // needs that to have happened first.
        ModSounds.lightOn = registerSound("light_on");
        ModSounds.switchOn = registerSound("switch_on");
        ModSounds.switchOff = registerSound("switch_off");
    }

    // Crafting recipe serializers (identifiers must be in lowercase)
    static {
        // Each serializer wraps the recipe constructor reference and is stored in a static field
        // on the recipe class.
        ControlCopyRecipe.SERIALIZER = class_2378.method_10230(
                class_7923.field_41189, NightLights.id("control_copy"),
                new class_1866<>(ControlCopyRecipe::new));
        LightDyeRecipe.SERIALIZER = class_2378.method_10230(
                class_7923.field_41189, NightLights.id("light_dye"),
                new class_1866<>(LightDyeRecipe::new));
    }

    /**
     * The same identifier is used as the registry key and to create the sound, so the two stay
     * identical.
     */
    private static class_3414 registerSound(String id) {
        class_2960 identifier = NightLights.id(id);
        return class_2378.method_10230(class_7923.field_41172, identifier, class_3414.method_47908(identifier));
    }

    /**
     * The body is empty. Calling it forces ItemInit's static initialization.
     */
    public static void load() {

    }
}
