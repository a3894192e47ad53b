/*
 * Generates block tags in the mod's namespace by sorting LightCatalog entries by family. MODERN
 * and MODERN_DARK each fill their own tag. MEDIEVAL and MEDIEVAL_FIRE share one tag, and other
 * families get no tag here. MODERN_LIGHT_10 joins the modern tag separately, and the three wooden
 * lamps fill WOODEN_LAMP. The tag keys are public static constants, so other code can refer to
 * them.
 */
package com.peldefen.nightlights.data.provider;

import com.peldefen.nightlights.NightLights;
import com.peldefen.nightlights.blocks.LightCatalog;
import com.peldefen.nightlights.init.BlockInit;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_2248;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

public class NightLightsBlockTagProvider extends FabricTagProvider.BlockTagProvider {
    public NightLightsBlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * Each key lives in the class_7924.field_41254 registry, with its id built by NightLights.id.
     */
    public static final class_6862<class_2248> MODERN_LIGHT_DARK = class_6862.method_40092(class_7924.field_41254, NightLights.id("modern_light_dark"));
    public static final class_6862<class_2248> MODERN_LIGHT = class_6862.method_40092(class_7924.field_41254, NightLights.id("modern_light"));
    public static final class_6862<class_2248> WOODEN_LAMP = class_6862.method_40092(class_7924.field_41254, NightLights.id("wooden_lamp"));
    public static final class_6862<class_2248> MEDIEVAL_LIGHT = class_6862.method_40092(class_7924.field_41254, NightLights.id("medieval_light"));

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        // The builders are fetched once before the loop so every matching catalog entry
        // accumulates on the same builder.
        FabricTagProvider.FabricTagBuilder modern = getOrCreateTagBuilder(MODERN_LIGHT);
        FabricTagProvider.FabricTagBuilder modernDark = getOrCreateTagBuilder(MODERN_LIGHT_DARK);
        FabricTagProvider.FabricTagBuilder medieval = getOrCreateTagBuilder(MEDIEVAL_LIGHT);
        for (LightCatalog light : LightCatalog.values()) {
            switch (light.family()) {
                case MODERN -> modern.add(light.block());
                case MODERN_DARK -> modernDark.add(light.block());
                // Both medieval families end up in the one MEDIEVAL_LIGHT tag.
                case MEDIEVAL, MEDIEVAL_FIRE -> medieval.add(light.block());
                // Any family without a case here is skipped silently, so a new family added to the
                // catalog gets no tag until a case is added.
                default -> {
                }
            }
        }
        // Added after the loop, so it lands in the modern tag together with the catalog's MODERN
        // entries.
        modern.add(BlockInit.MODERN_LIGHT_10);

        // Las 3 lámparas de madera llevan su propio tag WOODEN_LAMP.
        getOrCreateTagBuilder(WOODEN_LAMP)
                .add(BlockInit.WOODEN_LAMP_GREEN)
                .add(BlockInit.WOODEN_LAMP_RED)
                .add(BlockInit.WOODEN_LAMP_BLUE);
    }
}
