// Stand-in for NeoForge/FML loading: the host driver that does what the loader does around the mod; not FML's code.
package net.neoforged.fml;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_310;
import net.minecraft.class_322;
import net.minecraft.class_326;
import net.minecraft.class_332;
import net.minecraft.class_7923;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Starts the mod named by the META-INF/neoforge.mods.toml on the class path, as the loader does:
 * constructs its @Mod class with a mod bus and a container, registers its @EventBusSubscriber
 * classes on the mod or game bus (client-only ones only on a client run), fills the registries
 * from its deferred registers (blocks, then items, then the rest), then posts common setup and the
 * payload registration and, on a client run, the colour handler events. On a client run it then
 * posts the game-bus events of the client's ticks, HUD frames and logout.
 */
public final class NeoForgeHost {
    /** The game's event bus. */
    public static final IEventBus GAME_BUS = BusBuilder.builder().build();
    /** The started mod's own event bus and container. */
    public static IEventBus modBus;
    public static ModContainer container;
    /** The client's colour tables, filled by the colour handler events of a client run. */
    public static final Map<class_2248, class_322> blockColors = new HashMap<>();
    public static final Map<class_1792, class_326> itemColors = new HashMap<>();

    private NeoForgeHost() {}

    /** Starts the mod on the given side with the given config folder and other loaded mods' ids. */
    public static Object start(Path configDir, Dist dist, String... otherMods) throws ReflectiveOperationException, IOException {
        URL toml = NeoForgeHost.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
        Path root = root(toml);
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(root.resolve("META-INF/neoforge.mods.toml")));
        if (!id.find()) throw new IllegalStateException("neoforge.mods.toml names no modId");
        String modId = id.group(1);

        FMLPaths.CONFIGDIR.set(configDir);
        Set<String> loaded = new HashSet<>(Arrays.asList(otherMods));
        loaded.add(modId);
        ModList.get().ids = Set.copyOf(loaded);

        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        for (Class<?> type : annotatedClasses(root)) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) modClass = type;
            EventBusSubscriber sub = type.getAnnotation(EventBusSubscriber.class);
            if (sub != null && sub.modid().equals(modId) && Arrays.asList(sub.value()).contains(dist)) subscribers.add(type);
        }
        if (modClass == null) throw new IllegalStateException("No @Mod class for " + modId);

        modBus = BusBuilder.builder().build();
        container = new ModContainer(modId);
        Constructor<?> constructor = modClass.getConstructors()[0];
        Object[] args = Arrays.stream(constructor.getParameterTypes())
                .map(t -> t == IEventBus.class ? modBus : t == ModContainer.class ? container : t == Dist.class ? dist : null)
                .toArray();
        Object instance = constructor.newInstance(args);
        for (Class<?> type : subscribers) {
            (type.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : GAME_BUS).register(type);
        }

        for (class_2378<?> registry : registries()) modBus.post(new RegisterEvent(registry));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        if (dist == Dist.CLIENT) {
            modBus.post(new RegisterColorHandlersEvent.Block(blockColors));
            modBus.post(new RegisterColorHandlersEvent.Item(itemColors));
        }
        return instance;
    }

    /** One client tick: the client's queued tasks run, then the local player's tick ends. */
    public static void clientTick() {
        class_310 client = class_310.method_1551();
        client.tick();
        if (client.field_1724 != null) GAME_BUS.post(new PlayerTickEvent.Post(client.field_1724));
    }

    /** One HUD frame, with a level loaded, drawn into a recording GUI graphics. */
    public static class_332 renderHud() {
        class_310 client = class_310.method_1551();
        class_332 graphics = new class_332(client.width, client.height);
        if (client.field_1687 != null) GAME_BUS.post(new RenderGuiEvent.Post(graphics));
        return graphics;
    }

    /** The client leaves its game. */
    public static void logOut() {
        GAME_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
    }

    /** The folder or jar root holding the given resource of the mod. */
    private static Path root(URL toml) throws IOException {
        try {
            URI uri = toml.toURI();
            if (uri.getScheme().equals("jar")) {
                try {
                    FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException ignored) {
                    // opened by an earlier start
                }
            }
            return Path.of(uri).getParent().getParent();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }

    /** The mod's classes whose bytes name either annotation, as the loader's scan finds them. */
    private static List<Class<?>> annotatedClasses(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> found = new ArrayList<>();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(p -> p.toString().endsWith(".class")).sorted().toList();
        }
        for (Path file : files) {
            String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
            if (!bytes.contains("Lnet/neoforged/fml/common/Mod;") && !bytes.contains("Lnet/neoforged/fml/common/EventBusSubscriber;")) continue;
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
            found.add(Class.forName(name, false, NeoForgeHost.class.getClassLoader()));
        }
        return found;
    }

    /** The game's registries, blocks first and items second, as the loader fills them. */
    private static List<class_2378<?>> registries() throws IllegalAccessException {
        List<class_2378<?>> all = new ArrayList<>();
        for (var field : class_7923.class.getFields()) {
            if (class_2378.class.isAssignableFrom(field.getType())) all.add((class_2378<?>) field.get(null));
        }
        List<class_2378<?>> first = List.of(class_7923.field_41175, class_7923.field_41178);
        all.sort(Comparator.comparingInt(r -> first.contains(r) ? first.indexOf(r) : first.size()));
        return all;
    }
}
