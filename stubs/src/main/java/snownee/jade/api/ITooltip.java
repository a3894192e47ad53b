// Stand-in for the Jade API's tooltip: only what this mod calls; not Jade's code.
package snownee.jade.api;

import net.minecraft.class_2561;

@FunctionalInterface
public interface ITooltip {
    /** Adds a line at the end. */
    void add(class_2561 line);
}
