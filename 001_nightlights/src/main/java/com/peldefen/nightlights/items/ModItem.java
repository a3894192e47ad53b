package com.peldefen.nightlights.items;

import com.peldefen.nightlights.NightLights;
import com.peldefen.nightlights.items.custom.Cable;
import com.peldefen.nightlights.items.custom.Control;
import com.peldefen.nightlights.items.custom.PortableLantern;
import com.peldefen.nightlights.recipe.ControlCopyRecipe;
import com.peldefen.nightlights.recipe.LightDyeRecipe;
import com.peldefen.nightlights.sound.ModSounds;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItem {

    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("nightlights");

    public static final DeferredItem<Item> CONTROL = ITEMS.register("control",
            () -> new Control(new Item.Properties().stacksTo(1)));

    public static final DeferredItem<Item> CABLE = ITEMS.register("cable",
            () -> new Cable(new Item.Properties().stacksTo(1)));

    public static final DeferredItem<Item> LANTERN = ITEMS.register("lantern",
        () -> new PortableLantern(new Item.Properties().stacksTo(1)));

    // ===========================================================================
    // Serializers de receta
    // ===========================================================================

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
        DeferredRegister.create(Registries.RECIPE_SERIALIZER, "nightlights");

    /**
     * The recipe constructor is passed as a factory, so the serializer carries nothing beyond the
     * crafting category.
     */
    public static final Supplier<RecipeSerializer<ControlCopyRecipe>> CONTROL_COPY =
        RECIPE_SERIALIZERS.register("control_copy",
            () -> new SimpleCraftingRecipeSerializer<>(ControlCopyRecipe::new));

    public static final Supplier<RecipeSerializer<LightDyeRecipe>> LIGHT_DYE =
        RECIPE_SERIALIZERS.register("light_dye",
            () -> new SimpleCraftingRecipeSerializer<>(LightDyeRecipe::new));

    // ===========================================================================
    // Sounds
    // ===========================================================================
    public static final DeferredRegister<SoundEvent> SOUNDS =
        DeferredRegister.create(Registries.SOUND_EVENT, "nightlights");

    /**
     * The registry name doubles as the sound id, so each name has to match its entry in
     * sounds.json.
     */
    private static Supplier<SoundEvent> sound(String name) {
        return SOUNDS.register(name, () -> SoundEvent.createVariableRangeEvent(NightLights.id(name)));
    }

    public static final Supplier<SoundEvent> LIGHT_ON  = sound("light_on");
    public static final Supplier<SoundEvent> SWITCH_ON = sound("switch_on");
    public static final Supplier<SoundEvent> SWITCH_OFF = sound("switch_off");

    /**
     * All three registers have to be attached to the mod bus here. Calling get() on any holder
     * before its registry is filled throws.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
        RECIPE_SERIALIZERS.register(eventBus);
        SOUNDS.register(eventBus);

        // En el setup común se rellenan los holders estáticos de recetas y sonidos.
        eventBus.addListener(FMLCommonSetupEvent.class, evt -> {
            // Common setup runs after the registries are filled, so get() succeeds here. Until
            // this listener runs, these static fields are still unset.
            ControlCopyRecipe.SERIALIZER = CONTROL_COPY.get();
            LightDyeRecipe.SERIALIZER    = LIGHT_DYE.get();

            ModSounds.lightOn   = LIGHT_ON.get();
            ModSounds.switchOn  = SWITCH_ON.get();
            ModSounds.switchOff = SWITCH_OFF.get();
        });
    }
}
