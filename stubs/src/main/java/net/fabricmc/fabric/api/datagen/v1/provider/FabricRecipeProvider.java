// Stand-in for Fabric API's recipe provider (FabricRecipeProvider, with the game's recipe provider members it inherits): only what this mod calls or overrides; not Fabric's or the game's code.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_175;
import net.minecraft.class_1792;
import net.minecraft.class_1935;
import net.minecraft.class_2066;
import net.minecraft.class_2405;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_8790;

/** Writes data/&lt;ns&gt;/recipe/&lt;path&gt;.json for each recipe, and the advancement that unlocks it. */
public abstract class FabricRecipeProvider implements class_2405 {
    private final FabricDataOutput output;

    public FabricRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
    }

    /** Exports the recipes. */
    public abstract void method_10419(class_8790 exporter);

    /** Met once the inventory holds an item of the tag. */
    public static class_175<class_2066.class_2068> method_10420(class_6862<class_1792> tag) {
        return class_2066.class_2068.holding("#" + tag.comp_327());
    }

    /** Met once the inventory holds the item. */
    public static class_175<class_2066.class_2068> method_10426(class_1935 item) {
        return class_2066.class_2068.method_8959(item);
    }

    /** The criterion name for having the item, e.g. "has_clock". */
    public static String method_32807(class_1935 item) {
        return "has_" + class_7923.field_41178.method_10221(item.method_8389()).method_12832();
    }

    @Override
    public void run() {
        method_10419((id, recipe, advancementId, advancement) -> {
            output.write("data/" + id.method_12836() + "/recipe/" + id.method_12832() + ".json", recipe);
            if (advancement != null)
                output.write("data/" + advancementId.method_12836() + "/advancement/" + advancementId.method_12832() + ".json", advancement);
        });
    }
}
