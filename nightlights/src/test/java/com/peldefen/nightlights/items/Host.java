package com.peldefen.nightlights.items;

import java.nio.file.Files;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** What the item tests share: the Fabric start, a level with a stone floor, a player, and reading texts. */
final class Host {
    private Host() {}

    static void start() throws Exception {
        FabricLoader.getInstance().setConfigDir(Files.createTempDirectory("nightlights"));
        FabricLoader.getInstance().invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
    }

    /** A server level with stone at y=0 under x and z from -12 to 12. */
    static class_3218 level() {
        class_3218 level = new MinecraftServer().method_30002();
        for (int x = -12; x <= 12; x++) {
            for (int z = -12; z <= 12; z++) level.method_8652(new class_2338(x, 0, z), class_2246.field_10340.method_9564(), 2);
        }
        return level;
    }

    static class_2338 put(class_3218 level, int x, int z, class_2248 block) {
        class_2338 pos = new class_2338(x, 1, z);
        level.method_8652(pos, block.method_9564(), 3);
        return pos;
    }

    static class_3222 player(class_3218 level, class_1792 item) {
        class_3222 player = new class_3222(level);
        player.method_5814(0.5, 1, -3.5);
        level.method_8649(player);
        player.method_6122(class_1268.field_5808, new class_1799(item));
        return player;
    }

    /** Key and arguments of a translatable text, as "key[arg, ...]". */
    static String text(class_2561 text) {
        class_2588 t = (class_2588) text.method_10851();
        return t.method_11022() + List.of(t.method_11023());
    }

    static String lastMessage(class_3222 player) {
        var message = player.messages.getLast();
        return (message.actionBar() ? "" : "chat:") + text(message.text());
    }

    /** The tooltip lines after the name. */
    static List<String> tooltip(class_1799 stack) {
        List<class_2561> lines = stack.method_7950(class_1792.class_9635.field_51353, null, class_1836.field_41070);
        return lines.subList(1, lines.size()).stream().map(Host::text).toList();
    }
}
