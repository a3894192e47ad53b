/*
 * Adds BlockInfo's lines to the Jade tooltip. The client registration attaches a single provider
 * to class_2248, so Jade consults it for every block of that type. appendTooltip lets only
 * ToggleableBlock and WallSwitch through, then copies each line that BlockInfo.lines returns for
 * the block's level, position and state. UID is the identifier that getUid returns to Jade.
 */
package com.peldefen.nightlights.compat;

import com.peldefen.nightlights.NightLights;
import com.peldefen.nightlights.blocks.BlockInfo;
import com.peldefen.nightlights.blocks.custom.ToggleableBlock;
import com.peldefen.nightlights.blocks.custom.WallSwitch;

import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;

@WailaPlugin
public class JadePlugin implements IWailaPlugin {
    private static final class_2960 UID = NightLights.id("block_info");

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        // Registering against the class_2248 class makes the provider run for every block of that
        // type, so all filtering has to happen in appendTooltip.
        registration.registerBlockComponent(Provider.INSTANCE, class_2248.class);
    }

    /**
     * A single-constant enum gives one stateless instance that can be shared by every tooltip
     * call.
     */
    private enum Provider implements IBlockComponentProvider {
        INSTANCE;

        @Override
        public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
            // Any other block returns here, so its tooltip is left unchanged. A block matching
            // either type goes on.
            if (!(accessor.getBlock() instanceof ToggleableBlock) && !(accessor.getBlock() instanceof WallSwitch)) return;
            for (class_2561 line : BlockInfo.lines(accessor.getLevel(), accessor.getPosition(), accessor.getBlockState()))
                tooltip.add(line);
        }

        @Override
        public class_2960 getUid() {
            return UID;
        }
    }
}
