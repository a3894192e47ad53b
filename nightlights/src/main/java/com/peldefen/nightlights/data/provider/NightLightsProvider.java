/*
 * Generates block-state definitions for the mod's lights during data generation.
 * generateBlockStateModels walks LightCatalog and sends each entry, by its model style, to one of
 * two layouts, then adds the emergency light and three wooden lamps by hand with explicit model
 * names. Both layouts call method_25540 on the block and queue one definition that maps each
 * direction and activation value to an off or on model with fixed rotations. variant builds each
 * entry, and model turns a bare name into a block/ path id.
 */
package com.peldefen.nightlights.data.provider;

import com.peldefen.nightlights.NightLights;
import com.peldefen.nightlights.blocks.LightCatalog;
import com.peldefen.nightlights.blocks.custom.AbstractNightLight;
import com.peldefen.nightlights.blocks.custom.WoodenLamp;
import com.peldefen.nightlights.init.BlockInit;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4925;
import net.minecraft.class_4926;
import net.minecraft.class_4935;
import net.minecraft.class_4936;

public class NightLightsProvider extends FabricModelProvider {

    public NightLightsProvider(FabricDataOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(class_4910 generators) {
        for (LightCatalog light : LightCatalog.values()) {
            // FACE_MOUNTED and FACE_MOUNTED_DARK share one layout, with model(false) and
            // model(true) giving the off and on names. Any other style falls to the empty default
            // and gets no definition from this loop.
            switch (light.modelStyle()) {
                case FACE_MOUNTED, FACE_MOUNTED_DARK ->
                        faceMounted(generators, light.block(), light.model(false), light.model(true));
                case HORIZONTAL ->
                        horizontal(generators, light.block(), light.model(false), light.model(true), AbstractNightLight.ACTIVATED);
                default -> {
                }
            }
        }

        // The emergency light reuses the face-mounted layout with fixed names, keyed on
        // AbstractNightLight's FACING and ACTIVATED properties like the catalog lights.
        faceMounted(generators, BlockInit.EMERGENCY_LIGHT, "emergency_light_off", "emergency_light_on");

        // The wooden lamps pass WoodenLamp.ACTIVATED, which is why horizontal takes the activation
        // property as an argument instead of fixing one.
        horizontal(generators, BlockInit.WOODEN_LAMP_RED, "wooden_lamp_red_off", "wooden_lamp_red_on", WoodenLamp.ACTIVATED);
        horizontal(generators, BlockInit.WOODEN_LAMP_GREEN, "wooden_lamp_green_off", "wooden_lamp_green_on", WoodenLamp.ACTIVATED);
        horizontal(generators, BlockInit.WOODEN_LAMP_BLUE, "wooden_lamp_blue_off", "wooden_lamp_blue_on", WoodenLamp.ACTIVATED);
    }

    /**
     * Keys on AbstractNightLight.FACING and ACTIVATED, so the block passed in must have both
     * properties.
     */
    private static void faceMounted(class_4910 generators, class_2248 block, String offModel, String onModel) {
        generators.method_25540(block);

        class_2960 off = model(offModel);
        class_2960 on = model(onModel);

        class_4936.class_4937 r90 = class_4936.class_4937.field_22891;
        class_4936.class_4937 r180 = class_4936.class_4937.field_22892;
        class_4936.class_4937 r270 = class_4936.class_4937.field_22893;

        // Each of the six listed directions gets an off and an on entry with the same rotation:
        // the first unrotated, the second turned r180 on x, the next two r90 and r270 on x, and
        // the last two r90 on x followed by r270 or r90 on y.
        generators.field_22830.accept(
                class_4925.method_25769(block)
                        .method_25775(class_4926.method_25784(AbstractNightLight.FACING, AbstractNightLight.ACTIVATED)
                                .method_25797(class_2350.field_11036, false, variant(off, null, null))
                                .method_25797(class_2350.field_11036, true, variant(on, null, null))
                                .method_25797(class_2350.field_11033, false, variant(off, r180, null))
                                .method_25797(class_2350.field_11033, true, variant(on, r180, null))
                                .method_25797(class_2350.field_11043, false, variant(off, r90, null))
                                .method_25797(class_2350.field_11043, true, variant(on, r90, null))
                                .method_25797(class_2350.field_11035, false, variant(off, r270, null))
                                .method_25797(class_2350.field_11035, true, variant(on, r270, null))
                                .method_25797(class_2350.field_11039, false, variant(off, r90, r270))
                                .method_25797(class_2350.field_11039, true, variant(on, r90, r270))
                                .method_25797(class_2350.field_11034, false, variant(off, r90, r90))
                                .method_25797(class_2350.field_11034, true, variant(on, r90, r90))));
    }

    /**
     * Direction comes from class_2741.field_12525 and activation from the activated argument. Only
     * y rotation is used: the first four directions listed step through none, r90, r180 and r270,
     * and the last two direction values map to the unrotated models.
     */
    private static void horizontal(class_4910 generators, class_2248 block, String offModel, String onModel, class_2746 activated) {
        generators.method_25540(block);

        class_2960 off = model(offModel);
        class_2960 on = model(onModel);

        class_4936.class_4937 r90 = class_4936.class_4937.field_22891;
        class_4936.class_4937 r180 = class_4936.class_4937.field_22892;
        class_4936.class_4937 r270 = class_4936.class_4937.field_22893;

        generators.field_22830.accept(
                class_4925.method_25769(block)
                        .method_25775(class_4926.method_25784(class_2741.field_12525, activated)
                                .method_25797(class_2350.field_11043, false, variant(off, null, null))
                                .method_25797(class_2350.field_11043, true, variant(on, null, null))
                                .method_25797(class_2350.field_11034, false, variant(off, null, r90))
                                .method_25797(class_2350.field_11034, true, variant(on, null, r90))
                                .method_25797(class_2350.field_11035, false, variant(off, null, r180))
                                .method_25797(class_2350.field_11035, true, variant(on, null, r180))
                                .method_25797(class_2350.field_11039, false, variant(off, null, r270))
                                .method_25797(class_2350.field_11039, true, variant(on, null, r270))
                                .method_25797(class_2350.field_11036, false, variant(off, null, null))
                                .method_25797(class_2350.field_11036, true, variant(on, null, null))
                                .method_25797(class_2350.field_11033, false, variant(off, null, null))
                                .method_25797(class_2350.field_11033, true, variant(on, null, null))));
    }

    /**
     * Always sets the model, and a null x or y leaves that rotation unset; variant(on, r90, r270)
     * yields model on with x r90 and y r270, while variant(off, null, null) carries only the
     * model.
     */
    private static class_4935 variant(class_2960 model, class_4936.class_4937 x, class_4936.class_4937 y) {
        class_4935 v = class_4935.method_25824().method_25828(class_4936.field_22887, model);
        if (x != null) v = v.method_25828(class_4936.field_22885, x);
        if (y != null) v = v.method_25828(class_4936.field_22886, y);
        return v;
    }

    /**
     * Prefixes block/ and resolves through NightLights.id, so "emergency_light_on" becomes the id
     * for block/emergency_light_on.
     */
    private static class_2960 model(String name) {
        return NightLights.id("block/" + name);
    }

    /**
     * Left empty, so this provider writes no item models.
     */
    @Override
    public void generateItemModels(class_4915 generators) {
    }
}
