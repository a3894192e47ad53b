// Stand-in for Fabric API's advancement provider (FabricAdvancementProvider): only what this mod calls or overrides; not Fabric's code.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_8779;

/** Writes data/&lt;ns&gt;/advancement/&lt;path&gt;.json for each advancement the subclass builds. */
public abstract class FabricAdvancementProvider implements class_2405 {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registryLookup;

    protected FabricAdvancementProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.output = output;
        this.registryLookup = registryLookup;
    }

    public abstract void generateAdvancement(class_7225.class_7874 registryLookup, Consumer<class_8779> consumer);

    @Override
    public void run() {
        generateAdvancement(registryLookup.join(), entry -> {
            class_2960 id = entry.comp_1919();
            output.write("data/" + id.method_12836() + "/advancement/" + id.method_12832() + ".json", entry.comp_1920().json());
        });
    }
}
