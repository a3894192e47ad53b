/*
 * Registers the mod's blocks with Forge through a deferred register and pairs each block with a
 * block item of the same name. Each static field calls registerBlock while the class initialises.
 * That queues a block supplier in BLOCKS and an item supplier in ModItem.ITEMS, and nothing is
 * constructed until the registries fire. register must be called with an event bus, or none of the
 * queued blocks are added. The item suppliers reach their blocks through the returned
 * RegistryObject, so they rely on block registration having run first.
 */
package com.peldefen.nightlights.blocks;

import com.peldefen.nightlights.blocks.custom.WoodenLamp;
import com.peldefen.nightlights.blocks.customs.ModernLight0;
import com.peldefen.nightlights.blocks.customs.ModernLight1;
import com.peldefen.nightlights.blocks.customs.ModernLight10;
import com.peldefen.nightlights.blocks.customs.ModernLight2;
import com.peldefen.nightlights.blocks.customs.ModernLight3;
import com.peldefen.nightlights.blocks.customs.ModernLight4;
import com.peldefen.nightlights.blocks.customs.ModernLight5;
import com.peldefen.nightlights.blocks.customs.ModernLight6;
import com.peldefen.nightlights.blocks.customs.ModernLight7;
import com.peldefen.nightlights.blocks.customs.ModernLight8;
import com.peldefen.nightlights.blocks.customs.WallSwitch;
import com.peldefen.nightlights.items.ModItem;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlock {
    /**
     * Must stay declared above the fields that call registerBlock, because static initialisers run
     * top to bottom and an earlier field would call register on a still-null BLOCKS. Names are
     * placed in the "nightlights" namespace, so "wall_switch" becomes nightlights:wall_switch.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "nightlights");
    /**
     * The one-argument strength sets hardness and blast resistance both to 1.5. noOcclusion stops
     * the partial model from hiding the faces of neighbouring blocks.
     */
    public static final RegistryObject<Block> WALL_SWITCH = registerBlock("wall_switch",
            () -> new WallSwitch(BlockBehaviour.Properties.of().strength(1.5F).noOcclusion()));

    /**
     * Each light below uses hardness and resistance 0.75 plus noOcclusion. The supplier builds a
     * new block each time it runs, so every field gets its own instance even where two fields
     * share a class.
     */
    public static final RegistryObject<Block> MODERN_LIGHT_0 = registerBlock("modern_light_0",
            () -> new ModernLight0(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));
    /**
     * A separate block and item, built from the same class and properties as modern_light_0; in
     * this code it differs only by registry name.
     */
    public static final RegistryObject<Block> MODERN_LIGHT_0_DARK = registerBlock("modern_light_0_dark",
            () -> new ModernLight0(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));

    public static final RegistryObject<Block> MODERN_LIGHT_1 = registerBlock("modern_light_1",
            () -> new ModernLight1(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));
    public static final RegistryObject<Block> MODERN_LIGHT_1_DARK = registerBlock("modern_light_1_dark",
            () -> new ModernLight1(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));

    public static final RegistryObject<Block> MODERN_LIGHT_2 = registerBlock("modern_light_2",
            () -> new ModernLight2(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));
    public static final RegistryObject<Block> MODERN_LIGHT_2_DARK = registerBlock("modern_light_2_dark",
            () -> new ModernLight2(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));

    public static final RegistryObject<Block> MODERN_LIGHT_3 = registerBlock("modern_light_3",
            () -> new ModernLight3(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));
    public static final RegistryObject<Block> MODERN_LIGHT_3_DARK = registerBlock("modern_light_3_dark",
            () -> new ModernLight3(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));

    public static final RegistryObject<Block> MODERN_LIGHT_4 = registerBlock("modern_light_4",
            () -> new ModernLight4(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));
    public static final RegistryObject<Block> MODERN_LIGHT_4_DARK = registerBlock("modern_light_4_dark",
            () -> new ModernLight4(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));

    public static final RegistryObject<Block> MODERN_LIGHT_5 = registerBlock("modern_light_5",
            () -> new ModernLight5(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));
    public static final RegistryObject<Block> MODERN_LIGHT_5_DARK = registerBlock("modern_light_5_dark",
            () -> new ModernLight5(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));

    public static final RegistryObject<Block> MODERN_LIGHT_6 = registerBlock("modern_light_6",
            () -> new ModernLight6(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));
    public static final RegistryObject<Block> MODERN_LIGHT_6_DARK = registerBlock("modern_light_6_dark",
            () -> new ModernLight6(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));

    public static final RegistryObject<Block> MODERN_LIGHT_7 = registerBlock("modern_light_7",
            () -> new ModernLight7(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));

    public static final RegistryObject<Block> MODERN_LIGHT_8 = registerBlock("modern_light_8",
            () -> new ModernLight8(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));
    public static final RegistryObject<Block> MODERN_LIGHT_8_DARK = registerBlock("modern_light_8_dark",
            () -> new ModernLight8(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));

    public static final RegistryObject<Block> MODERN_LIGHT_9 = registerBlock("modern_light_9",
            () -> new ModernLight4(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));
    public static final RegistryObject<Block> MODERN_LIGHT_9_DARK = registerBlock("modern_light_9_dark",
            () -> new ModernLight4(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));

    public static final RegistryObject<Block> MODERN_LIGHT_10 = registerBlock("modern_light_10",
            () -> new ModernLight10(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));

    /**
     * The three wooden lamps share one class and identical properties, and this code tells them
     * apart only by registry name.
     */
    public static final RegistryObject<Block> WOODEN_LAMP_GREEN = registerBlock("wooden_lamp_green",
            () -> new WoodenLamp(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));
    public static final RegistryObject<Block> WOODEN_LAMP_RED = registerBlock("wooden_lamp_red",
            () -> new WoodenLamp(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));
    public static final RegistryObject<Block> WOODEN_LAMP_BLUE = registerBlock("wooden_lamp_blue",
            () -> new WoodenLamp(BlockBehaviour.Properties.of().strength(0.75F, 0.75F).noOcclusion()));

    /**
     * Returns a RegistryObject that resolves only after the block registry has fired, so calling
     * get on it earlier fails. DeferredRegister rejects a name that is registered twice.
     */
    public static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        // Passing the RegistryObject rather than a block keeps item creation lazy: the item
        // supplier looks the block up only when the item registry fires, after the blocks exist.
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    public static <T extends Block> void registerBlockItem(String name, RegistryObject<T> block) {
        // The item takes the block's name, so every block has an item with the same id. Default
        // Item.Properties give a stack size of 64. The entry is only added if ModItem.ITEMS is
        // also attached to the bus.
        ModItem.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Attaches BLOCKS to the given bus so its queued suppliers run during the block registry
     * event. It has to run before that event fires.
     */
    public static void register(IEventBus iEventBus) {
        BLOCKS.register(iEventBus);
    }
}
