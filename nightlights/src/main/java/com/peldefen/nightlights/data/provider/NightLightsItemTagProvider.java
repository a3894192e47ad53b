package com.peldefen.nightlights.data.provider;

import com.peldefen.nightlights.data.CommonTags;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

/**
 * Tags de recetas en la convencion de tags COMMON (c:*). Se rellenan con el
 * item vanilla correspondiente, de forma que las recetas basadas en esos tags
 * funcionen sin necesidad de un mod extra de materiales.
 */
public class NightLightsItemTagProvider extends FabricTagProvider<class_1792> {
    public NightLightsItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        // The item registry key makes these files item tags rather than block tags.
        super(output, class_7924.field_41197, registriesFuture);
    }

    /** Tag comun -> item vanilla al que apunta por defecto. */
    private void fallback(class_6862<class_1792> tag, class_1935 vanilla) {
        // The builder takes items, so anything item-convertible, such as a storage block, is
        // reduced to its item first.
        this.getOrCreateTagBuilder(tag).add(vanilla.method_8389());
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        // Each common tag gets exactly one vanilla item. Other mods adding to the same c: tag
        // extend it rather than replace it, so recipes accept their materials too.
        this.fallback(CommonTags.QUARTZ_GEMS, class_1802.field_8155);
        this.fallback(CommonTags.GLOWSTONE_DUSTS, class_1802.field_8601);
        this.fallback(CommonTags.REDSTONE_DUSTS, class_1802.field_8725);
        this.fallback(CommonTags.IRON_INGOTS, class_1802.field_8620);
        this.fallback(CommonTags.GOLD_INGOTS, class_1802.field_8695);
        this.fallback(CommonTags.COPPER_INGOTS, class_1802.field_27022);
        this.fallback(CommonTags.IRON_NUGGETS, class_1802.field_8675);
        this.fallback(CommonTags.GOLD_NUGGETS, class_1802.field_8397);
        // Tintes de la convencion c:dyes/*.
        this.fallback(CommonTags.BLACK_DYES, class_1802.field_8226);
        this.fallback(CommonTags.RED_DYES, class_1802.field_8264);
        this.fallback(CommonTags.GREEN_DYES, class_1802.field_8408);
        this.fallback(CommonTags.BLUE_DYES, class_1802.field_8345);
        // Bloques de almacenamiento (redstone y cuarzo).
        this.fallback(CommonTags.REDSTONE_BLOCKS, class_1802.field_8793);
        this.fallback(CommonTags.QUARTZ_BLOCKS, class_1802.field_20402);
    }
}
