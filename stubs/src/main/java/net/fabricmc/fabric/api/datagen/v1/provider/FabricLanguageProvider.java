// Stand-in for Fabric API's language provider (FabricLanguageProvider): only what this mod calls or overrides; not Fabric's code.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;

import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_7225;

/** Writes assets/&lt;mod&gt;/lang/&lt;code&gt;.json with the translations the subclass adds. */
public abstract class FabricLanguageProvider implements class_2405 {
    private final FabricDataOutput output;
    private final String languageCode;
    private final CompletableFuture<class_7225.class_7874> registryLookup;

    protected FabricLanguageProvider(FabricDataOutput dataOutput, String languageCode, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.output = dataOutput;
        this.languageCode = languageCode;
        this.registryLookup = registryLookup;
    }

    public abstract void generateTranslations(class_7225.class_7874 registryLookup, TranslationBuilder translationBuilder);

    /**
     * Runs synchronously, waiting on the lookup and returning nothing; the game's data provider
     * run instead takes a writer and returns a future.
     */
    @Override
    public void run() {
        TreeMap<String, String> entries = new TreeMap<>();
        generateTranslations(registryLookup.join(), (key, value) -> {
            if (entries.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key);
        });
        JsonObject json = new JsonObject();
        entries.forEach(json::addProperty);
        output.write("assets/" + output.getModId() + "/lang/" + languageCode + ".json", json);
    }

    /** Takes each translation; a key added twice is an error. */
    @FunctionalInterface
    public interface TranslationBuilder {
        void add(String translationKey, String value);

        default void add(class_1792 item, String value) {
            add(item.method_7876(), value);
        }

        default void add(class_2248 block, String value) {
            add(block.method_9539(), value);
        }
    }
}
