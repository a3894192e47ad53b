// Stand-in for Fabric API's data generation entrypoint (DataGeneratorEntrypoint): only what this mod implements; not Fabric's code.
package net.fabricmc.fabric.api.datagen.v1;

/** The {@code fabric-datagen} entrypoint of a mod: adds its providers to the generator. */
public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);
}
