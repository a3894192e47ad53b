// Stand-in for Minecraft's special crafting recipe class (intermediary name class_1852): only what this mod calls; not the game's code.
package net.minecraft;

public abstract class class_1852 {
    private final class_7710 category;

    public class_1852(class_7710 category) {
        this.category = category;
    }

    public class_7710 method_45441() {
        return category;
    }

    public abstract boolean method_8115(class_9695 input, class_1937 level);

    public abstract class_1799 method_8116(class_9695 input, class_7225.class_7874 registries);

    public abstract boolean method_8113(int width, int height);

    public abstract class_1865<?> method_8119();

    /** What stays in the grid after crafting: nothing, unless the recipe says otherwise. */
    public class_2371<class_1799> method_8111(class_9694 input) {
        return class_2371.method_10213(input.method_59983(), class_1799.field_8037);
    }
}
