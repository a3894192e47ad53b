// Stand-in for Fabric Loader's main entrypoint interface: only what this mod calls; not the loader's code.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
