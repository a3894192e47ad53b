// Stand-in for Minecraft's loot table and its builder (intermediary name class_52): only what this mod calls; not the game's code.
package net.minecraft;

import com.google.gson.JsonArray;

public final class class_52 {
    private final JsonArray pools = new JsonArray();

    /** An empty table. */
    public static class_52 method_324() {
        return new class_52();
    }

    /** Adds a pool. */
    public class_52 method_336(class_55.class_56 pool) {
        pools.add(pool.json());
        return this;
    }

    /** Host: the pools as JSON. */
    public JsonArray pools() {
        return pools;
    }
}
