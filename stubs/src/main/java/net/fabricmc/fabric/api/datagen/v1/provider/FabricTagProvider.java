// Stand-in for Fabric API's tag provider (FabricTagProvider): only what this mod calls or overrides; not Fabric's code.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/** Writes data/&lt;ns&gt;/tags/&lt;registry&gt;/&lt;path&gt;.json for each tag the subclass fills. */
public abstract class FabricTagProvider<T> implements class_2405 {
    private final FabricDataOutput output;
    private final class_5321<? extends class_2378<T>> registryKey;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final Map<class_6862<T>, FabricTagBuilder> builders = new LinkedHashMap<>();

    public FabricTagProvider(FabricDataOutput output, class_5321<? extends class_2378<T>> registryKey, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registryKey = registryKey;
        this.registriesFuture = registriesFuture;
    }

    protected abstract void method_10514(class_7225.class_7874 wrapperLookup);

    protected FabricTagBuilder getOrCreateTagBuilder(class_6862<T> tag) {
        return builders.computeIfAbsent(tag, t -> new FabricTagBuilder());
    }

    /**
     * Runs synchronously; the game's data provider run instead takes a writer and returns a
     * future.
     */
    @Override
    public void run() {
        method_10514(registriesFuture.join());
        String folder = registryKey.method_29177().method_12832();
        builders.forEach((tag, builder) -> {
            JsonObject json = new JsonObject();
            json.add("values", builder.values);
            class_2960 id = tag.comp_327();
            output.write("data/" + id.method_12836() + "/tags/" + folder + "/" + id.method_12832() + ".json", json);
        });
    }

    /** The entries of one tag, by registry id, in the order added. */
    public final class FabricTagBuilder {
        private final JsonArray values = new JsonArray();

        public FabricTagBuilder add(T element) {
            // Only blocks and items resolve here, and anything else is cast to an item; Fabric's
            // builder looks the id up in the provider's own registry, so it works for any registry
            // type.
            class_2960 id = element instanceof class_2248 block ? class_7923.field_41175.method_10221(block)
                    : class_7923.field_41178.method_10221((class_1792) element);
            values.add(id.toString());
            return this;
        }
    }

    /** Block tags. */
    public abstract static class BlockTagProvider extends FabricTagProvider<class_2248> {
        public BlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, class_7924.field_41254, registriesFuture);
        }
    }
}
