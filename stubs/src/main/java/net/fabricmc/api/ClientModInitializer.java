// Stand-in for Fabric Loader's client entrypoint interface: only what this mod implements; not the loader's code.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
