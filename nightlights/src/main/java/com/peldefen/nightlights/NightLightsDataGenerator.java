/*
 * Data-generation entry point that creates one pack and adds seven provider constructors to it as
 * factories, so the Fabric data generator builds each provider for that pack. The providers cover
 * block tables, language, block and item tags, recipes, advancements and NightLightsProvider.
 */
package com.peldefen.nightlights;

import com.peldefen.nightlights.data.provider.NightLightsAdvancementProvider;
import com.peldefen.nightlights.data.provider.NightLightsBlockTableProvider;
import com.peldefen.nightlights.data.provider.NightLightsBlockTagProvider;
import com.peldefen.nightlights.data.provider.NightLightsItemTagProvider;
import com.peldefen.nightlights.data.provider.NightLightsLanguageProvider;
import com.peldefen.nightlights.data.provider.NightLightsProvider;
import com.peldefen.nightlights.data.provider.NightLightsRecipeProvider;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class NightLightsDataGenerator implements DataGeneratorEntrypoint {

    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();

        // Every provider goes into the single pack created above, so all generated output belongs
        // to the same pack.
        pack.addProvider(NightLightsBlockTableProvider::new);
        pack.addProvider(NightLightsLanguageProvider::new);
        pack.addProvider(NightLightsBlockTagProvider::new);
        pack.addProvider(NightLightsItemTagProvider::new);
        pack.addProvider(NightLightsProvider::new);
        pack.addProvider(NightLightsRecipeProvider::new);
        pack.addProvider(NightLightsAdvancementProvider::new);
    }
}
