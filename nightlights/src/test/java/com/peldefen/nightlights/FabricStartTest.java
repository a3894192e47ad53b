/*
 * Starts the mod through its main entrypoint with a temporary config folder. It then checks that
 * the blocks, items, block entity types, sounds, recipe serializers, item group and payload
 * receiver sit in the registries under the mod's ids. assertBlocksAndTheirItems is public and
 * static so other code can run the same block-and-item check. It reads only the registries, so
 * registration must have happened first.
 */
package com.peldefen.nightlights;

import com.peldefen.nightlights.blocks.LightCatalog;
import com.peldefen.nightlights.blocks.entity.SmartWallSwitchBlockEntity;
import com.peldefen.nightlights.blocks.entity.WallSwitchBlockEntity;
import com.peldefen.nightlights.network.WallSwitchConfigPayload;
import com.peldefen.nightlights.recipe.ControlCopyRecipe;
import com.peldefen.nightlights.recipe.LightDyeRecipe;
import com.peldefen.nightlights.sound.ModSounds;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1747;
import net.minecraft.class_2248;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class FabricStartTest {
    /** Every block of the mod is registered, each with its item but light_source, on either loader. */
    public static void assertBlocksAndTheirItems() {
        // Picks every registered block whose id namespace is the mod id, whichever code registered
        // it.
        List<class_2248> blocks = class_7923.field_41175.method_10220()
                .filter(b -> class_7923.field_41175.method_10221(b).method_12836().equals(NightLights.MOD_ID)).toList();
        // The catalog's lights plus 10 other blocks, so a new block outside the catalog means
        // raising 10.
        assertEquals(LightCatalog.values().length + 10, blocks.size());
        for (class_2248 block : blocks) {
            String path = class_7923.field_41175.method_10221(block).method_12832();
            var item = class_7923.field_41178.method_10223(NightLights.id(path));
            if (path.equals("light_source")) assertNull(item);
            else assertSame(block, ((class_1747) item).method_7711(), path);
        }
    }

    @Test
    void mainEntrypointRegistersEverything(@TempDir Path config) {
        FabricLoader.getInstance().setConfigDir(config);
        // Calls onInitialize on each main entrypoint, which must create the config file and fill
        // the static fields checked below.
        FabricLoader.getInstance().invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);

        assertTrue(Files.exists(config.resolve("nightlights.json")));
        assertBlocksAndTheirItems();
        for (LightCatalog light : LightCatalog.values()) {
            assertSame(light.block(), class_7923.field_41175.method_10223(NightLights.id(light.id())));
        }
        for (String item : List.of("control", "cable", "lantern")) {
            assertNotNull(class_7923.field_41178.method_10223(NightLights.id(item)), item);
        }
        assertSame(WallSwitchBlockEntity.TYPE, class_7923.field_41181.method_10223(NightLights.id("wall_switch")));
        assertSame(SmartWallSwitchBlockEntity.TYPE, class_7923.field_41181.method_10223(NightLights.id("smart_wall_switch")));
        assertSame(ModSounds.switchOff, class_7923.field_41172.method_10223(NightLights.id("switch_off")));
        assertEquals(NightLights.id("light_on"), ModSounds.lightOn.method_14833());
        // SERIALIZER is a plain static field, so this also checks that initialisation assigned the
        // very instance that was registered.
        assertSame(ControlCopyRecipe.SERIALIZER, class_7923.field_41189.method_10223(NightLights.id("control_copy")));
        assertSame(LightDyeRecipe.SERIALIZER, class_7923.field_41189.method_10223(NightLights.id("light_dye")));
        assertNotNull(class_7923.field_44687.method_10223(NightLights.id("night_lights_group")));
        assertTrue(ServerPlayNetworking.receivers.containsKey(WallSwitchConfigPayload.TYPE));
    }
}
