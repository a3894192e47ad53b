// Stand-in for the Jade API's client registration: only what this mod calls; not Jade's code.
package snownee.jade.api;

import net.minecraft.class_2248;

public interface IWailaClientRegistration {
    /** The provider is asked for the tooltip of every block of that class or a subclass. */
    void registerBlockComponent(IBlockComponentProvider provider, Class<? extends class_2248> blockClass);
}
