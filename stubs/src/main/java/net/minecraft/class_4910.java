// Stand-in for Minecraft's blockstate model generator (intermediary name class_4910): only what this mod calls; not the game's code.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

public final class class_4910 {
    /** Takes each blockstate file to write. */
    public final Consumer<class_4925> field_22830;
    private final Set<class_2248> noGeneratedItemModel = new HashSet<>();

    public class_4910(Consumer<class_4925> blockStateCollector) {
        this.field_22830 = blockStateCollector;
    }

    /** Leaves the block out of the item models generated for blocks (the stand-in generates none). */
    public void method_25540(class_2248 block) {
        noGeneratedItemModel.add(block);
    }
}
