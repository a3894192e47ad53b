// Stand-in for NeoForge's payload handling context: only what this mod calls; not NeoForge's code.
package net.neoforged.neoforge.network.handling;

import net.minecraft.class_1657;

public interface IPayloadContext {
    /** The player on whose connection the payload came in. */
    class_1657 player();
}
