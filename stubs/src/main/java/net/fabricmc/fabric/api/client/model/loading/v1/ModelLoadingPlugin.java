// Stand-in for Fabric API's model loading plugin: only what this mod calls; not Fabric's code.
package net.fabricmc.fabric.api.client.model.loading.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.impl.client.model.loading.ModelLoading;

@FunctionalInterface
public interface ModelLoadingPlugin {
    /** The plugin sets up each model load from now on. */
    static void register(ModelLoadingPlugin plugin) {
        ModelLoading.PLUGINS.add(plugin);
    }

    void onInitializeModelLoader(Context pluginContext);

    interface Context {
        /** Modifiers of each model just after it is baked. */
        Event<ModelModifier.AfterBake> modifyModelAfterBake();
    }
}
