/*
 * Generates the en_us language entries for the mod during data generation: the constructor hands
 * the locale and registry lookup to FabricLanguageProvider, which then calls generateTranslations
 * to fill a TranslationBuilder. Most entries are literal key and value pairs. Two helpers cut
 * repetition: one expands an advancement name into its title and description keys, and the other
 * reads the key out of an existing text object. Block and item names are added through their
 * objects rather than through string keys, and a loop over LightCatalog supplies one name per
 * catalog entry from the entry itself.
 */
package com.peldefen.nightlights.data.provider;

import com.peldefen.nightlights.NightLights;
import com.peldefen.nightlights.blocks.LightCatalog;
import com.peldefen.nightlights.init.BlockInit;
import com.peldefen.nightlights.init.ItemGroupInit;
import com.peldefen.nightlights.init.ItemInit;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_7225;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no state of its own; every entry is written inside generateTranslations, so new strings
 * belong there.
 */
public class NightLightsLanguageProvider extends FabricLanguageProvider {

    /**
     * Fixes the locale to en_us, so each instance writes only that language; the registry lookup
     * is passed straight to the parent.
     */
    public NightLightsLanguageProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, "en_us", registryLookup);
    }

    /**
     * Writes two keys under the advancements.nightlights prefix, so the name segment decides both;
     * for name "cable" it adds advancements.nightlights.cable.title and
     * advancements.nightlights.cable.description.
     */
    private static void advancement(@NotNull TranslationBuilder builder, @NotNull String name, @NotNull String title, @NotNull String description) {
        builder.add("advancements.nightlights." + name + ".title", title);
        builder.add("advancements.nightlights." + name + ".description", description);
    }

    /**
     * Uses the key already carried by a text object, so the translation cannot drift from the key
     * the code refers to. When method_10851 returns a class_2588, its method_11022 value becomes
     * the key. Any other contents adds nothing and only logs a warning quoting the text's string,
     * so generation carries on and the gap shows up only in the log.
     */
    private static void addText(@NotNull TranslationBuilder builder, @NotNull class_2561 text, @NotNull String value) {
        if (text.method_10851() instanceof class_2588 translatableContents) {
            builder.add(translatableContents.method_11022(), value);
        } else NightLights.LOGGER.warn("Failed to add translation for text {}", text.getString());
    }

    /**
     * Each add call records one key and value pair in the builder; the block and item overloads
     * take their key from the object's own translation key.
     */
    @Override
    public void generateTranslations(class_7225.class_7874 registryLookup, TranslationBuilder translationBuilder) {

        // The creative tab title is keyed by whatever key ItemGroupInit.NIGHT_LIGHTS_TEXT carries,
        // through addText, rather than by a key spelled out here.
        addText(translationBuilder, ItemGroupInit.NIGHT_LIGHTS_TEXT, "Night Lights Mod");

        // The %s placeholders are filled with arguments when the text is built; given 3, activated
        // reads "3 lights on" and linked reads "Light added (3 total)".
        translationBuilder.add("item.nightlights.control.activated", "%s lights on");
        translationBuilder.add("item.nightlights.control.deactivated", "%s lights off");
        translationBuilder.add("item.nightlights.control.nothing_linked", "This control has no lights yet");
        translationBuilder.add("item.nightlights.control.none_loaded", "Its lights are too far away");
        translationBuilder.add("item.nightlights.control.linked", "Light added (%s total)");
        translationBuilder.add("item.nightlights.control.unlinked", "Light removed (%s left)");
        translationBuilder.add("item.nightlights.control.cleared", "Control emptied");
        translationBuilder.add("item.nightlights.control.tip.count", "Lights: %s");
        translationBuilder.add("item.nightlights.control.tip.use", "Right-click to turn them on or off");
        translationBuilder.add("item.nightlights.control.tip.link", "Sneak-click a light to add or remove it");
        translationBuilder.add("item.nightlights.control.tip.clear", "Sneak-click the air to empty it");

        // The brightness entry takes two arguments in order, so 2 and 4 give "Brightness 2 of 4".
        translationBuilder.add("info.nightlights.on", "On");
        translationBuilder.add("info.nightlights.off", "Off");
        translationBuilder.add("info.nightlights.circuit", "Circuit %s");
        translationBuilder.add("info.nightlights.no_circuit", "No circuit");
        translationBuilder.add("info.nightlights.wired_count", "%s wired lights");
        translationBuilder.add("info.nightlights.wired_to", "Wired to %s switch(es)");
        translationBuilder.add("info.nightlights.range", "Range %s blocks");
        translationBuilder.add("info.nightlights.brightness", "Brightness %s of %s");

        translationBuilder.add("info.nightlights.hand_lit", "Lit by hand");
        // Here %ss is a placeholder followed by a literal s, so an argument of 1.5 renders as
        // "Sequence: 1.5s apart".
        translationBuilder.add("info.nightlights.sequence", "Sequence: %ss apart");
        translationBuilder.add("info.nightlights.on_at", "Turns on at %s");
        translationBuilder.add("info.nightlights.off_at", "Turns off at %s");

        // Time-of-day labels, six in all, sharing the gui.nightlights.time prefix with one suffix
        // per choice.
        translationBuilder.add("gui.nightlights.time.never", "Never");
        translationBuilder.add("gui.nightlights.time.sunrise", "Sunrise");
        translationBuilder.add("gui.nightlights.time.noon", "Noon");
        translationBuilder.add("gui.nightlights.time.sunset", "Sunset");
        translationBuilder.add("gui.nightlights.time.night", "Night");
        translationBuilder.add("gui.nightlights.time.midnight", "Midnight");

        // Each call adds a title and description pair through advancement, seven advancements in
        // all.
        advancement(translationBuilder, "root", "Night Lights", "Get your hands on a light that isn't a torch");
        advancement(translationBuilder, "wall_switch", "Flip the Switch", "Craft a wall switch and stop punching your lamps");
        advancement(translationBuilder, "cable", "Wire It Up", "Craft a wiring cable and pick exactly which lights a switch controls");
        advancement(translationBuilder, "control", "Remote Control", "Craft a control and run your lights from across the room");
        advancement(translationBuilder, "light_sensor", "Sunset Duty", "Craft a light sensor and let it handle the night shift");
        advancement(translationBuilder, "emergency_light", "Something's Out There", "Craft an emergency light that reacts to hostile mobs");
        advancement(translationBuilder, "candles", "Old Ways", "Craft a candle light and keep the flint and steel handy");

        translationBuilder.add("config.jade.plugin_nightlights", "Night Lights");
        translationBuilder.add("config.jade.plugin_nightlights.block_info", "Light and switch info");

        translationBuilder.add("subtitles.nightlights.light_on", "Light clicks");
        translationBuilder.add("subtitles.nightlights.switch_on", "Switch flips on");
        translationBuilder.add("subtitles.nightlights.switch_off", "Switch flips off");

        // The § sequences are formatting codes kept inside the value, so the message carries its
        // own styling.
        translationBuilder.add("message.nightlights.dynamic_lights_found", "§a[Night Lights] §fLambDynamicLights detected — the lantern emits dynamic light.");

        translationBuilder.add("lore.nightlights.light_level", "Light level %s");
        translationBuilder.add("lore.nightlights.toggle", "Right-click to turn on or off");
        translationBuilder.add("lore.nightlights.switchable", "Controlled by wall switches");
        translationBuilder.add("lore.nightlights.channel", "Sneak-click to change its channel");
        translationBuilder.add("lore.nightlights.dyeable", "Click it with any dye to colour it");
        translationBuilder.add("lore.nightlights.dyeable_craft", "Or dye it with any dye on a crafting table");
        translationBuilder.add("lore.nightlights.candle_light", "Light it with flint and steel");
        translationBuilder.add("lore.nightlights.candle_ignores", "Switches don't affect it");

        translationBuilder.add("lore.nightlights.switch_toggle", "Right-click to toggle its lights");
        translationBuilder.add("lore.nightlights.switch_menu", "Sneak-click to open its settings");
        translationBuilder.add("lore.nightlights.switch_link", "Right-click it with a Cable to pick its lights");
        translationBuilder.add("lore.nightlights.switch_sequence", "Set a delay to light them one by one");
        translationBuilder.add("lore.nightlights.switch_schedule", "Give it a time of day to switch itself");

        // The four levels named here match the level_0 to level_3 keys added for the dimmable
        // light.
        translationBuilder.add("lore.nightlights.dimmable_cycle", "Right-click to step through 4 brightness levels");
        translationBuilder.add("lore.nightlights.dimmable_off", "Sneak-click to turn it off");

        translationBuilder.add("lore.nightlights.emergency_auto", "Turns itself on when hostile mobs come near");
        translationBuilder.add("lore.nightlights.emergency_mode", "Sneak-click to switch to manual");

        translationBuilder.add("lore.nightlights.sensor_auto", "Turns nearby lights on by itself");
        translationBuilder.add("lore.nightlights.sensor_mode", "Sneak-click to switch between night and darkness");

        // Settings screen labels for both switch kinds: title and title_smart separate the plain
        // and smart switch, and the three redstone.* keys hold the mode names.
        translationBuilder.add("gui.nightlights.wall_switch.title", "Wall switch");
        translationBuilder.add("gui.nightlights.wall_switch.title_smart", "Smart wall switch");
        translationBuilder.add("gui.nightlights.wall_switch.on_at", "On: %s");
        translationBuilder.add("gui.nightlights.wall_switch.off_at", "Off: %s");
        translationBuilder.add("gui.nightlights.wall_switch.channel", "Channel");
        translationBuilder.add("gui.nightlights.wall_switch.channel_all", "No circuit: any light in range");
        translationBuilder.add("gui.nightlights.wall_switch.channel_only", "Circuit %s: only lights on that channel");
        translationBuilder.add("gui.nightlights.wall_switch.radius", "Range: %s blocks");
        translationBuilder.add("gui.nightlights.wall_switch.redstone", "Redstone: %s");
        translationBuilder.add("gui.nightlights.wall_switch.sequence", "Sequence: %ss between lights");
        translationBuilder.add("gui.nightlights.wall_switch.sequence_off", "Sequence: off (all at once)");
        // The count goes in parentheses, so 5 gives "Unlink all (5)".
        translationBuilder.add("gui.nightlights.wall_switch.clear_links", "Unlink all (%s)");
        translationBuilder.add("gui.nightlights.wall_switch.linked", "%s wired lights: channel and range ignored");
        translationBuilder.add("gui.nightlights.wall_switch.no_links", "No linked lights, using %s block range");
        translationBuilder.add("gui.nightlights.wall_switch.redstone.follow", "Follow signal");
        translationBuilder.add("gui.nightlights.wall_switch.redstone.invert", "Invert signal");
        translationBuilder.add("gui.nightlights.wall_switch.redstone.ignore", "Ignore redstone");

        // The item overload takes the key from the item itself, so the key is not spelled out
        // here.
        translationBuilder.add(ItemInit.CONTROL, "Control");
        translationBuilder.add(ItemInit.CABLE, "Wiring Cable");
        // mode_on takes the link count and then the reach, so 4 and 16 read "Wiring mode on: 4
        // linked, reach 16 blocks".
        translationBuilder.add("item.nightlights.cable.mode_on", "Wiring mode on: %s linked, reach %s blocks");
        translationBuilder.add("item.nightlights.cable.mode_off", "Wiring mode off");
        translationBuilder.add("item.nightlights.cable.no_switch", "Right-click a wall switch first");
        translationBuilder.add("item.nightlights.cable.switch_gone", "That switch is gone");
        translationBuilder.add("item.nightlights.cable.too_far", "Out of reach, the switch reaches %s blocks");
        translationBuilder.add("item.nightlights.cable.linked", "Light wired (%s total)");
        translationBuilder.add("item.nightlights.cable.unlinked", "Light unwired (%s left)");
        translationBuilder.add("item.nightlights.cable.tip.start", "Right-click a wall switch to start wiring");
        // Takes three arguments in order, so 10, 64 and -3 give "Wiring to the switch at 10, 64,
        // -3".
        translationBuilder.add("item.nightlights.cable.tip.active", "Wiring to the switch at %s, %s, %s");
        translationBuilder.add("item.nightlights.cable.tip.exit", "Sneak-click to stop wiring");
        translationBuilder.add("item.nightlights.cable.tip.reach", "Reach comes from the switch's own range");
        translationBuilder.add(BlockInit.WALL_SWITCH, "Wall Switch");
        translationBuilder.add(BlockInit.SMART_WALL_SWITCH, "Smart Wall Switch");

        // One name per LightCatalog entry, taken from light.displayName() and keyed by
        // light.block(), so a new catalog entry gets its block name without any change to this
        // method.
        for (LightCatalog light : LightCatalog.values()) {
            translationBuilder.add(light.block(), light.displayName());
        }

        translationBuilder.add(BlockInit.MODERN_LIGHT_10, "Modern Light 10");
        translationBuilder.add(BlockInit.WOODEN_LAMP_GREEN, "Wooden Lamp Green");
        translationBuilder.add(BlockInit.WOODEN_LAMP_RED, "Wooden Lamp Red");
        translationBuilder.add(BlockInit.WOODEN_LAMP_BLUE, "Wooden Lamp Blue");
        translationBuilder.add(BlockInit.DIMMABLE_LIGHT, "Dimmable Light");
        translationBuilder.add(BlockInit.EMERGENCY_LIGHT, "Emergency Light");
        // off is the message shown on switching off, while level_0 to level_3 give one label per
        // brightness step from Off to Max.
        translationBuilder.add("block.nightlights.dimmable_light.off", "Light turned off");
        translationBuilder.add("block.nightlights.dimmable_light.level_0", "Brightness: Off");
        translationBuilder.add("block.nightlights.dimmable_light.level_1", "Brightness: Low");
        translationBuilder.add("block.nightlights.dimmable_light.level_2", "Brightness: Medium");
        translationBuilder.add("block.nightlights.dimmable_light.level_3", "Brightness: Max");
        translationBuilder.add("block.nightlights.emergency_light.mode_auto", "Mode: Automatic (detects mobs)");
        translationBuilder.add("block.nightlights.emergency_light.mode_manual", "Mode: Manual");
        // none has no placeholder, while set shows the channel value, so 3 gives "Channel: 3".
        translationBuilder.add("block.nightlights.channel.none", "Channel: All (no channel)");
        translationBuilder.add("block.nightlights.channel.set", "Channel: %s");
        translationBuilder.add(BlockInit.LIGHT_SENSOR, "Light Sensor");
        translationBuilder.add("block.nightlights.light_sensor.mode_night", "Mode: Night (sky light)");
        translationBuilder.add("block.nightlights.light_sensor.mode_dark", "Mode: Dark (any darkness)");
        translationBuilder.add(ItemInit.LANTERN, "Portable Lantern");
    }
}
