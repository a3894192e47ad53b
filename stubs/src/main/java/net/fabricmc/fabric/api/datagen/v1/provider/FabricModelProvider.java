// Stand-in for Fabric API's model provider (FabricModelProvider): only what this mod calls or overrides; not Fabric's code.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4925;
import net.minecraft.class_7923;

/** Writes assets/&lt;ns&gt;/blockstates/&lt;block&gt;.json for each blockstate the subclass gives. */
public abstract class FabricModelProvider implements class_2405 {
    private final FabricDataOutput output;

    public FabricModelProvider(FabricDataOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    @Override
    public void run() {
        List<class_4925> blockStates = new ArrayList<>();
        generateBlockStateModels(new class_4910(blockStates::add));
        // Item model output is dropped; this stub writes only blockstate files, where Fabric's
        // provider also writes block and item models.
        generateItemModels(new class_4915());
        for (class_4925 state : blockStates) {
            class_2960 id = class_7923.field_41175.method_10221(state.block());
            output.write("assets/" + id.method_12836() + "/blockstates/" + id.method_12832() + ".json", state.json());
        }
    }
}
