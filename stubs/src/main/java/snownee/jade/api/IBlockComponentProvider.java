// Stand-in for the Jade API's block tooltip provider: only what this mod implements; not Jade's code.
package snownee.jade.api;

import net.minecraft.class_2960;

import snownee.jade.api.config.IPluginConfig;

public interface IBlockComponentProvider {
    void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config);

    /** The provider's id, under which players can turn it off. */
    class_2960 getUid();
}
