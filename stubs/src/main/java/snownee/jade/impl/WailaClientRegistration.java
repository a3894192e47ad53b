// Stand-in host for Jade's client side: keeps the providers plugins register and builds a block's tooltip from them; not Jade's code.
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.config.IPluginConfig;

public class WailaClientRegistration implements IWailaClientRegistration {
    private record Registered(IBlockComponentProvider provider, Class<? extends class_2248> blockClass) {}

    private final List<Registered> providers = new ArrayList<>();

    @Override
    public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends class_2248> blockClass) {
        providers.add(new Registered(provider, blockClass));
    }

    /** Host: the tooltip lines the registered providers give for the block at pos, in registration order. */
    public List<class_2561> tooltip(class_1937 level, class_2338 pos) {
        BlockAccessor accessor = new BlockAccessor(level, pos);
        List<class_2561> lines = new ArrayList<>();
        IPluginConfig config = new IPluginConfig() {};
        for (Registered r : providers) {
            if (r.blockClass().isInstance(accessor.getBlock())) r.provider().appendTooltip(lines::add, accessor, config);
        }
        return lines;
    }
}
