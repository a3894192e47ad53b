/*
 * Generates block loot tables. Every LightCatalog entry and a fixed list of extra blocks gets a
 * table. Blocks routed through drop receive a color-keeping table when
 * DyeableNightLightBlock.isDyeable accepts them and a plain self-drop otherwise. Blocks passed to
 * method_46025 directly skip that check.
 */
package com.peldefen.nightlights.data.provider;

import com.peldefen.nightlights.blocks.LightCatalog;
import com.peldefen.nightlights.blocks.custom.DyeableNightLightBlock;
import com.peldefen.nightlights.init.BlockInit;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;
import net.minecraft.class_2248;
import net.minecraft.class_44;
import net.minecraft.class_4488;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_7225;
import net.minecraft.class_77;

public class NightLightsBlockTableProvider extends FabricBlockLootTableProvider {
    public NightLightsBlockTableProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, registryLookup);
    }

    /** Guarda la variante de color en el item al romper el bloque. */
    private void dropKeepingColor(class_2248 block) {
        // One pool with a roll count of 1f drops the block itself and copies its COLOR property
        // onto the item, so placing it again restores that color.
        method_45988(block, class_52.method_324().method_336(
                this.method_45978(block,
                        class_55.method_347()
                                .method_352(class_44.method_32448(1f))
                                .method_351(class_77.method_411(block).method_438(
                                        class_4488.method_21892(block).method_21898(DyeableNightLightBlock.COLOR))))));
    }

    /** Dropea coloreado si el bloque respeta su color ({@link DyeableNightLightBlock});
     *  si no, drop simple. */
    private void drop(class_2248 block) {
        // The choice is made once at generation time, so a change to isDyeable only affects the
        // tables after data generation runs again.
        if (DyeableNightLightBlock.isDyeable(block))
            dropKeepingColor(block);
        else
            this.method_46025(block);
    }

    @Override
    public void method_10379() {
        // Every catalog entry goes through drop, so dyeable catalog lights keep their color
        // without being listed.
        for (LightCatalog light : LightCatalog.values())
            drop(light.block());
        // WALL_SWITCH always gets the plain drop, while SMART_WALL_SWITCH and MODERN_LIGHT_10 go
        // through the dyeable check.
        this.method_46025(BlockInit.WALL_SWITCH);
        drop(BlockInit.SMART_WALL_SWITCH);
        drop(BlockInit.MODERN_LIGHT_10);
        this.method_46025(BlockInit.WOODEN_LAMP_RED);
        this.method_46025(BlockInit.WOODEN_LAMP_BLUE);
        this.method_46025(BlockInit.WOODEN_LAMP_GREEN);
        this.method_46025(BlockInit.LIGHT_SENSOR);
        this.method_46025(BlockInit.DIMMABLE_LIGHT);
        this.method_46025(BlockInit.EMERGENCY_LIGHT);
    }
}
