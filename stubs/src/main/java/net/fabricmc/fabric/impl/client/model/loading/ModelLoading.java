// Stand-in host for Fabric API's model loading: runs the registered plugins over the models a run hands it; not Fabric's code.
package net.fabricmc.fabric.impl.client.model.loading;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelModifier;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1087;
import net.minecraft.class_1091;
import net.minecraft.class_2960;

/** Host: one model load (a resource reload). */
public final class ModelLoading implements ModelLoadingPlugin.Context {
    public static final List<ModelLoadingPlugin> PLUGINS = new ArrayList<>();

    private final Event<ModelModifier.AfterBake> afterBake = new Event<>(listeners -> (model, context) -> {
        for (ModelModifier.AfterBake l : listeners) model = l.modifyModelAfterBake(model, context);
        return model;
    });

    private record BakeContext(class_2960 resourceId, class_1091 topLevelId) implements ModelModifier.AfterBake.Context {
    }

    /** Host: starts a load; each registered plugin sets up for it. */
    public ModelLoading() {
        for (ModelLoadingPlugin plugin : PLUGINS) plugin.onInitializeModelLoader(this);
    }

    @Override
    public Event<ModelModifier.AfterBake> modifyModelAfterBake() {
        return afterBake;
    }

    /** Host: a model just baked under a resource id or a top-level id (the other null), after the modifiers. */
    public class_1087 bake(class_2960 resourceId, class_1091 topLevelId, class_1087 model) {
        return afterBake.invoker().modifyModelAfterBake(model, new BakeContext(resourceId, topLevelId));
    }
}
