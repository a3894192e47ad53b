/*
 * Starts the NeoForge host once as a dedicated server. It checks that the host registers the same
 * content as the Fabric start and fills static holders such as WallSwitchBlockEntity.TYPE and
 * ModSounds. A helper builds a fresh server level with a wall switch and any number of lights. One
 * test has a server player use that switch and expects every light activated. Another sends a
 * WallSwitchConfigPayload first with a client player context and then through PacketDistributor.
 * The last compares the creative tab's items with an ordered list built partly from LightCatalog.
 */
package com.peldefen.nightlights.neoforge;

import com.peldefen.nightlights.FabricStartTest;
import com.peldefen.nightlights.NightLights;
import com.peldefen.nightlights.blocks.LightCatalog;
import com.peldefen.nightlights.blocks.custom.AbstractNightLight;
import com.peldefen.nightlights.blocks.custom.WallSwitch;
import com.peldefen.nightlights.blocks.entity.SmartWallSwitchBlockEntity;
import com.peldefen.nightlights.blocks.entity.WallSwitchBlockEntity;
import com.peldefen.nightlights.network.WallSwitchConfigPayload;
import com.peldefen.nightlights.recipe.ControlCopyRecipe;
import com.peldefen.nightlights.recipe.LightDyeRecipe;
import com.peldefen.nightlights.sound.ModSounds;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_1761;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.NeoForgeHost;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The NeoForge start on a dedicated server run of the stand-in host. */
class NeoForgeStartTest {
    @TempDir
    static Path config;

    @BeforeAll
    static void start() throws Exception {
        // The host is expected to write nightlights.json into config during this start, which the
        // first test checks.
        NeoForgeHost.start(config, Dist.DEDICATED_SERVER);
    }

    private static class_2248 block(String path) {
        return class_7923.field_41175.method_10223(NightLights.id(path));
    }

    /**
     * Each call builds a new MinecraftServer, so levels from different tests share no blocks.
     * Every light is modern_light_0 in its default state, and with no lights given only the switch
     * is placed.
     */
    private static class_3218 levelWithSwitch(class_2338 switchPos, class_2338... lights) {
        class_3218 level = new MinecraftServer().method_30002();
        level.method_8652(switchPos, block("wall_switch").method_9564(), 3);
        for (class_2338 light : lights) level.method_8652(light, block("modern_light_0").method_9564(), 3);
        return level;
    }

    @Test
    void registersAsFabricDoesAndSetupFillsTheStaticHolders() {
        // The config file must exist straight after start, before any test reads or changes the
        // config.
        assertTrue(Files.exists(config.resolve("nightlights.json")));
        // Reuses the Fabric start test's check, so both loaders must register the same blocks and
        // their items.
        FabricStartTest.assertBlocksAndTheirItems();
        // Each LightCatalog entry's block() must be the exact instance registered under its id.
        for (LightCatalog light : LightCatalog.values()) assertSame(block(light.id()), light.block());
        for (String item : List.of("control", "cable", "lantern")) assertNotNull(class_7923.field_41178.method_10223(NightLights.id(item)));
        assertSame(WallSwitchBlockEntity.TYPE, class_7923.field_41181.method_10223(NightLights.id("wall_switch")));
        assertSame(SmartWallSwitchBlockEntity.TYPE, class_7923.field_41181.method_10223(NightLights.id("smart_wall_switch")));
        assertSame(ControlCopyRecipe.SERIALIZER, class_7923.field_41189.method_10223(NightLights.id("control_copy")));
        assertSame(LightDyeRecipe.SERIALIZER, class_7923.field_41189.method_10223(NightLights.id("light_dye")));
        assertSame(ModSounds.lightOn, class_7923.field_41172.method_10223(NightLights.id("light_on")));
        assertSame(ModSounds.switchOn, class_7923.field_41172.method_10223(NightLights.id("switch_on")));
        assertSame(ModSounds.switchOff, class_7923.field_41172.method_10223(NightLights.id("switch_off")));

        // The lights sit 2 blocks away along x and 3 along z, so one use must reach lights on two
        // different axes.
        class_2338 switchPos = new class_2338(0, 64, 0), first = new class_2338(2, 64, 0), second = new class_2338(0, 64, 3);
        class_3218 level = levelWithSwitch(switchPos, first, second);
        class_3222 player = new class_3222(level);
        // The player is placed and added to the level before useOnBlock, so the use runs as a
        // player in that level.
        player.method_5814(0.5, 64, -2.5);
        level.method_8649(player);
        player.useOnBlock(switchPos, class_2350.field_11043);
        assertTrue(level.method_8320(first).method_11654(AbstractNightLight.ACTIVATED));
        assertTrue(level.method_8320(second).method_11654(AbstractNightLight.ACTIVATED));
    }

    @Test
    @SuppressWarnings("unchecked")
    void configPayloadReachesTheServerOnlyFromAServerPlayer() {
        class_2338 switchPos = new class_2338(0, 64, 0);
        class_3218 level = levelWithSwitch(switchPos);
        class_3222 player = new class_3222(level);
        player.method_5814(0.5, 64, -2.5);
        level.method_8649(player);

        // Takes the registered handler directly so it can be called with a context whose player is
        // a client class_746, without going through PacketDistributor.
        var registered = (IPayloadHandler<WallSwitchConfigPayload>) PayloadRegistrar.SERVER_BOUND.get(WallSwitchConfigPayload.TYPE).handler();
        registered.handle(new WallSwitchConfigPayload(switchPos, 4, 7, 0, 0, 0, 0, false), () -> new class_746(new class_638()));
        // With a client player in the context the payload must change nothing, leaving the switch
        // on channel 0.
        assertEquals(0, level.method_8320(switchPos).method_11654(WallSwitch.CHANNEL));

        // PacketDistributor sends as connectedPlayer. The same payload must now set channel 4 on
        // the block state and radius 7 on the block entity.
        PacketDistributor.connectedPlayer = player;
        PacketDistributor.sendToServer(new WallSwitchConfigPayload(switchPos, 4, 7, 0, 0, 0, 0, false));
        assertEquals(4, level.method_8320(switchPos).method_11654(WallSwitch.CHANNEL));
        assertEquals(7, ((WallSwitchBlockEntity) level.method_8321(switchPos)).radius());
    }

    @Test
    void creativeTabListsTheFabricGroupsItemsInItsOrder() {
        class_1761 tab = class_7923.field_44687.method_10223(NightLights.id("titlegroup"));
        // The expected order is six fixed items, then every LightCatalog entry in enum order, then
        // five more ids. Any reordering, missing or extra entry fails the list comparison.
        List<String> expected = new ArrayList<>(List.of("control", "cable", "wall_switch", "light_sensor", "dimmable_light", "emergency_light"));
        Stream.of(LightCatalog.values()).map(LightCatalog::id).forEach(expected::add);
        expected.addAll(List.of("smart_wall_switch", "modern_light_10", "wooden_lamp_blue", "wooden_lamp_green", "wooden_lamp_red"));
        // Each stack is reduced to its item id's path, so only paths are compared and the
        // namespace is ignored.
        assertEquals(expected, tab.method_47313().stream()
                .map(stack -> class_7923.field_41178.method_10221(stack.method_7909()).method_12832()).toList());
        // method_7747 must give a stack of the control item.
        assertEquals(class_7923.field_41178.method_10223(NightLights.id("control")), tab.method_7747().method_7909());
    }
}
