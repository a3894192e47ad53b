package com.peldefen.nightlights.blocks;

import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** Test host: starts the mod once per test class and gives a server level with a stone floor at y 0. */
final class World {
    final class_3218 level = new MinecraftServer().method_30002();

    static void startMod(Path config) {
        FabricLoader.getInstance().setConfigDir(config);
        FabricLoader.getInstance().invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
    }

    /** Puts the state at (x, 1, z) on a stone block, as the game sets blocks (flag 3). */
    class_2338 put(int x, int z, class_2680 state) {
        class_2338 pos = new class_2338(x, 1, z);
        level.method_8652(pos.method_10074(), class_2246.field_10340.method_9564(), 3);
        level.method_8652(pos, state, 3);
        return pos;
    }

    class_2680 at(class_2338 pos) {
        return level.method_8320(pos);
    }

    <T extends Comparable<T>> T get(class_2338 pos, class_2769<T> property) {
        return at(pos).method_11654(property);
    }

    /** A player standing at (0.5, 1, 0.5) holding the item (or nothing), sneaking or not. */
    class_3222 player(class_1935 held, boolean sneak) {
        class_3222 p = new class_3222(level);
        p.method_5814(0.5, 1, 0.5);
        p.method_5660(sneak);
        if (held != null) p.method_6122(net.minecraft.class_1268.field_5808, new class_1799(held, 4));
        level.method_8649(p);
        return p;
    }

    void ticks(int n) {
        for (int i = 0; i < n; i++) level.tick();
    }

    /** The translation key of the player's last message. */
    static String lastKey(class_3222 p) {
        class_2561 text = p.messages.getLast().text();
        return ((class_2588) text.method_10851()).method_11022();
    }
}
