// Stand-in for Fabric API's data generator (FabricDataGenerator): only what this mod calls, plus the host's run; not Fabric's code.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2405;
import net.minecraft.class_7225;

/** Collects the providers the entrypoints add, each built with the output and the registry lookup. */
public final class FabricDataGenerator {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registries;
    private final List<class_2405> providers = new ArrayList<>();

    private FabricDataGenerator(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        this.output = output;
        this.registries = registries;
    }

    /**
     * Host: runs data generation for the mod into the folder as Fabric's does: the {@code main} entrypoints fill the
     * registries, each {@code fabric-datagen} entrypoint adds its providers, then every provider runs and writes its
     * JSON files in the game's resource layout.
     */
    public static void run(String modId, Path folder) {
        FabricLoader loader = FabricLoader.getInstance();
        loader.invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
        FabricDataGenerator generator = new FabricDataGenerator(new FabricDataOutput(modId, folder),
                CompletableFuture.completedFuture(new class_7225.class_7874()));
        loader.invokeEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class, e -> e.onInitializeDataGenerator(generator));
        generator.providers.forEach(class_2405::run);
    }

    public Pack createPack() {
        return new Pack();
    }

    /** A pack of generated data; its providers write into the generator's output. */
    public final class Pack {
        public <T extends class_2405> T addProvider(Factory<T> factory) {
            T provider = factory.create(output);
            providers.add(provider);
            return provider;
        }

        public <T extends class_2405> T addProvider(RegistryDependentFactory<T> factory) {
            T provider = factory.create(output, registries);
            providers.add(provider);
            return provider;
        }

        @FunctionalInterface
        public interface Factory<T extends class_2405> {
            T create(FabricDataOutput output);
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T extends class_2405> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}
