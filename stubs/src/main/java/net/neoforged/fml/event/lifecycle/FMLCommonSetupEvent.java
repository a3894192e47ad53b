// Stand-in for FML's common setup event: only what this mod uses; not FML's code.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

/** Posted on each mod bus once the registries are filled. */
public class FMLCommonSetupEvent extends Event {
}
