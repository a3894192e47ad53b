// Stand-in for NeoForge's deferred item entry: only what this mod calls; not NeoForge's code.
package net.neoforged.neoforge.registries;

import net.minecraft.class_1792;
import net.minecraft.class_5321;

public class DeferredItem<T extends class_1792> extends DeferredHolder<class_1792, T> {
    protected DeferredItem(class_5321<class_1792> key) {
        super(key);
    }
}
