/*
 * Runs the mod from a command line, with the first argument choosing the path: data generation,
 * startup through the NeoForge host, or by default the "main" entrypoints through Fabric Loader.
 * After startup it lists the mod's entries in six registries, places a switch and two lights in a
 * server level, has a player use the switch, and prints each light's activated flag and light
 * level. The block and print helpers read the global registries, so their results depend on
 * startup having run first.
 */
package example;

import com.peldefen.nightlights.blocks.custom.AbstractNightLight;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.NeoForgeHost;

/**
 * The host's part: starts the mod through the stand-in Fabric Loader, prints what was registered,
 * then right-clicks a wall switch with two lights near it in a stand-in server level. With the
 * argument {@code datagen [folder]} it runs data generation instead and lists the files written;
 * with {@code neoforge} it starts the mod through the stand-in NeoForge host instead of Fabric.
 */
public final class Example {
    public static void main(String[] args) throws Exception {
        FabricLoader loader = FabricLoader.getInstance();
        // Each run gets a fresh temporary config folder, set before the branch so it is in place
        // on the data generation and Fabric paths.
        loader.setConfigDir(Files.createTempDirectory("nightlights-config"));
        if (args.length > 0 && args[0].equals("datagen")) {
            Path out = args.length > 1 ? Path.of(args[1]) : Files.createTempDirectory("nightlights-generated");
            FabricDataGenerator.run("nightlights", out);
            try (Stream<Path> files = Files.walk(out)) {
                // Sorting keeps the listing stable, and each path is printed relative to out, so
                // out/a/b.json prints as a/b.json.
                files.filter(Files::isRegularFile).sorted().forEach(f -> System.out.println(out.relativize(f)));
            }
            // Data generation ends the run here, before the registry listing and the level.
            return;
        }
        if (args.length > 0 && args[0].equals("neoforge")) {
            NeoForgeHost.start(Files.createTempDirectory("nightlights-config"), Dist.DEDICATED_SERVER);
        } else {
            loader.invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
        }

        print("blocks", class_7923.field_41175);
        print("items", class_7923.field_41178);
        print("block entity types", class_7923.field_41181);
        print("sounds", class_7923.field_41172);
        print("recipe serializers", class_7923.field_41189);
        print("item groups", class_7923.field_44687);

        class_3218 level = new MinecraftServer().method_30002();
        // The lights sit 2 and 3 blocks from the switch, on different axes.
        class_2338 switchPos = new class_2338(0, 64, 0);
        class_2338 first = new class_2338(2, 64, 0);
        class_2338 second = new class_2338(0, 64, 3);
        level.method_8652(switchPos, block("wall_switch").method_9564(), 3);
        level.method_8652(first, block("modern_light_0").method_9564(), 3);
        level.method_8652(second, block("medieval_light_1").method_9564(), 3);

        class_3222 player = new class_3222(level);
        player.method_5814(0.5, 64, -2.5);
        // The player is added to the level before it uses the switch.
        level.method_8649(player);
        player.useOnBlock(switchPos, class_2350.field_11043);

        for (class_2338 pos : new class_2338[]{first, second}) {
            var state = level.method_8320(pos);
            // Both placed blocks must have ACTIVATED, or this lookup throws.
            boolean on = state.method_11654(AbstractNightLight.ACTIVATED);
            System.out.println(class_7923.field_41175.method_10221(state.method_26204()) + " at " + pos + ": "
                    + (on ? "on" : "off") + ", light " + state.method_26213());
        }
    }

    private static net.minecraft.class_2248 block(String path) {
        return class_7923.field_41175.method_10223(class_2960.method_60655("nightlights", path));
    }

    /**
     * Keeps only paths in the "nightlights" namespace, each after a space, so an empty result
     * prints as "blocks:".
     */
    private static <T> void print(String what, class_2378<T> registry) {
        StringBuilder ids = new StringBuilder();
        for (T value : registry) {
            class_2960 id = registry.method_10221(value);
            if (id.method_12836().equals("nightlights")) ids.append(' ').append(id.method_12832());
        }
        System.out.println(what + ":" + ids);
    }
}
