/*
 * Checks the client colouring of dyeable mod blocks and items, and the glowing quads of the mod's
 * models. The color providers registered at client start are read from ColorProviderRegistry and
 * asked for each TintIndex. ModelLoading.bake wraps only mod models in EmissiveModel. Its quads
 * are then emitted into a RenderContext, with no renderer and again with one registered, and their
 * materials are compared. Tint index decides both colour and glow, so the same four indices are
 * followed through the providers and the quads.
 */
package com.peldefen.nightlights.client;

import com.peldefen.nightlights.NightLights;
import com.peldefen.nightlights.blocks.LightCatalog;
import com.peldefen.nightlights.blocks.custom.DyeableNightLightBlock;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.renderer.v1.Renderer;
import net.fabricmc.fabric.api.renderer.v1.RendererAccess;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.fabricmc.fabric.impl.client.model.loading.ModelLoading;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1087;
import net.minecraft.class_1091;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_322;
import net.minecraft.class_326;
import net.minecraft.class_5819;
import net.minecraft.class_9275;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Dye tints for dyeable blocks and items, and the glow of this mod's models. */
class TintsAndGlowTest {
    @Test
    void dyeTintsAndEmissiveQuads(@TempDir Path config) {
        FabricLoader.getInstance().setConfigDir(config);
        FabricLoader.getInstance().invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
        FabricLoader.getInstance().invokeEntrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);

        // Every dyeable block has both a block and an item provider, while the dark variant has no
        // block provider.
        List<class_2248> dyeable = DyeableNightLightBlock.allDyeable();
        assertTrue(dyeable.contains(LightCatalog.MODERN_LIGHT_0.block()));
        for (class_2248 block : dyeable) {
            assertTrue(ColorProviderRegistry.BLOCK.get(block) != null && ColorProviderRegistry.ITEM.get(block) != null);
        }
        assertNull(ColorProviderRegistry.BLOCK.get(LightCatalog.MODERN_LIGHT_0_DARK.block()));
        class_2248 light = LightCatalog.MODERN_LIGHT_0.block();
        int red = class_1767.field_7964.method_7787(), white = class_1767.field_7952.method_7787();
        class_322 blockTint = ColorProviderRegistry.BLOCK.get(light);
        class_2680 redState = light.method_9564().method_11657(DyeableNightLightBlock.COLOR, class_1767.field_7964);
        // For a red block state, DYED and DYED_EMISSIVE give red, while EMISSIVE and any other
        // index give -1.
        assertEquals(List.of(red, -1, red, -1), List.of(blockTint.method_1697(redState, null, null, TintIndex.DYED),
                blockTint.method_1697(redState, null, null, TintIndex.EMISSIVE),
                blockTint.method_1697(redState, null, null, TintIndex.DYED_EMISSIVE),
                blockTint.method_1697(redState, null, null, -1)));
        class_326 itemTint = ColorProviderRegistry.ITEM.get(light);
        class_1799 redStack = new class_1799(light);
        redStack.method_57379(class_9334.field_49623, new class_9275(Map.of("color", "red")));
        // An undyed item reads as white; the stack carrying the component map color=red reads as
        // red for DYED_EMISSIVE and -1 for EMISSIVE.
        assertEquals(List.of(white, red, -1), List.of(itemTint.method_1704(new class_1799(light), TintIndex.DYED),
                itemTint.method_1704(redStack, TintIndex.DYED_EMISSIVE), itemTint.method_1704(redStack, TintIndex.EMISSIVE)));

        // Models of this mod, by resource or top-level id, are wrapped; others, and null, are not.
        ModelLoading loading = new ModelLoading();
        // The plain model gives one quad for each of these four tint indices, which is why four
        // quads come out below.
        class_1087 plain = () -> List.of(TintIndex.DYED, TintIndex.EMISSIVE, TintIndex.DYED_EMISSIVE, -1);
        // A resource id in the mod namespace is wrapped, and the wrapper keeps the plain model as
        // its wrapped model.
        EmissiveModel ours = assertInstanceOf(EmissiveModel.class, loading.bake(NightLights.id("block/modern_light_0"), null, plain));
        assertSame(plain, ours.getWrappedModel());
        assertFalse(ours.isVanillaAdapter());
        // A top-level id in the mod namespace with the inventory variant is wrapped too.
        assertInstanceOf(EmissiveModel.class, loading.bake(null, new class_1091(NightLights.id("modern_light_0"), "inventory"), plain));
        assertSame(plain, loading.bake(class_2960.method_60656("block/stone"), null, plain));
        assertSame(plain, loading.bake(null, new class_1091(class_2960.method_60656("stone"), ""), plain));
        assertSame(plain, loading.bake(null, null, plain));
        // A null model gives null even for a mod id.
        assertNull(loading.bake(NightLights.id("block/x"), null, null));

        // Without a renderer the quads keep their material; with one, emissive tints glow.
        RenderContext context = new RenderContext();
        // With no renderer registered, all four quads keep a null material.
        ours.emitBlockQuads(null, redState, new class_2338(0, 64, 0), class_5819::method_43047, context);
        assertEquals(4, context.output.size());
        assertTrue(context.output.stream().allMatch(q -> q.material() == null));
        Renderer renderer = new Renderer();
        RendererAccess.INSTANCE.registerRenderer(renderer);
        RenderMaterial standard = renderer.materialFinder().find(), glowing = renderer.materialFinder().emissive(true).find();
        context = new RenderContext();
        // Only EMISSIVE and DYED_EMISSIVE quads get the glowing material; DYED and -1 keep the
        // standard one, and the plain model's four quads that follow are all standard.
        ours.emitItemQuads(redStack, class_5819::method_43047, context);
        plain.emitItemQuads(redStack, class_5819::method_43047, context); // the transform ended with our model
        assertEquals(List.of(standard, glowing, glowing, standard, standard, standard, standard, standard),
                context.output.stream().map(MutableQuadView::material).toList());
    }
}
