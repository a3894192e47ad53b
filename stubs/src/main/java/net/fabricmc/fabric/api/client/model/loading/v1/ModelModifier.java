// Stand-in for Fabric API's model modifiers: only what this mod calls; not Fabric's code.
package net.fabricmc.fabric.api.client.model.loading.v1;

import net.minecraft.class_1087;
import net.minecraft.class_1091;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public interface ModelModifier {
    @FunctionalInterface
    interface AfterBake {
        /** The model to use in place of the one just baked. */
        class_1087 modifyModelAfterBake(@Nullable class_1087 model, Context context);

        /** A model is loaded either as a resource or as a top-level (block state or item) model. */
        interface Context {
            @Nullable class_2960 resourceId();

            @Nullable class_1091 topLevelId();
        }
    }
}
