// Stand-in for NeoForge's deferred block entry: only what this mod calls; not NeoForge's code.
package net.neoforged.neoforge.registries;

import net.minecraft.class_2248;
import net.minecraft.class_5321;

public class DeferredBlock<T extends class_2248> extends DeferredHolder<class_2248, T> {
    protected DeferredBlock(class_5321<class_2248> key) {
        super(key);
    }
}
