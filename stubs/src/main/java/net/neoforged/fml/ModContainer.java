// Stand-in for FML's mod container: only what this mod uses; not FML's code.
package net.neoforged.fml;

import net.neoforged.bus.api.IEventBus;

/** One loaded mod: its id and its own event bus. */
public class ModContainer {
    private final String modId;
    private final IEventBus eventBus;

    ModContainer(String modId, IEventBus eventBus) {
        this.modId = modId;
        this.eventBus = eventBus;
    }

    public String getModId() {
        return modId;
    }

    public IEventBus getEventBus() {
        return eventBus;
    }
}
