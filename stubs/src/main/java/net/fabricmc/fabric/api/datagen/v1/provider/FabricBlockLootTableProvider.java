// Stand-in for Fabric API's block loot table provider (FabricBlockLootTableProvider, with the game's block loot table generator members it inherits): only what this mod calls or overrides; not Fabric's or the game's code.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_7225;
import net.minecraft.class_77;
import net.minecraft.class_7923;

/** Writes data/&lt;ns&gt;/loot_table/blocks/&lt;block&gt;.json for each block the subclass gives a table. */
public abstract class FabricBlockLootTableProvider implements class_2405 {
    private final FabricDataOutput output;
    private final List<Map.Entry<class_2248, class_52>> tables = new ArrayList<>();

    protected FabricBlockLootTableProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.output = dataOutput;
    }

    /** Adds the loot tables. */
    public abstract void method_10379();

    /** The block drops by this table. */
    public void method_45988(class_2248 block, class_52 lootTable) {
        tables.add(Map.entry(block, lootTable));
    }

    /** The block drops itself: one roll of its item, if it survives an explosion. */
    public void method_46025(class_2248 block) {
        method_45988(block, class_52.method_324().method_336(method_45978(block,
                class_55.method_347().method_352(class_44.method_32448(1f)).method_351(class_77.method_411(block)))));
    }

    /** The pool drops only if the drop survives an explosion. */
    public class_55.class_56 method_45978(class_1935 drop, class_55.class_56 pool) {
        JsonObject condition = new JsonObject();
        condition.addProperty("condition", "minecraft:survives_explosion");
        return pool.conditionally(condition);
    }

    @Override
    public void run() {
        method_10379();
        for (Map.Entry<class_2248, class_52> table : tables) {
            class_2960 id = class_7923.field_41175.method_10221(table.getKey());
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:block");
            json.add("pools", table.getValue().pools());
            output.write("data/" + id.method_12836() + "/loot_table/blocks/" + id.method_12832() + ".json", json);
        }
    }
}
