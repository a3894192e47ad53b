// Stand-in for Minecraft's player inventory (intermediary name class_1661): only what this mod calls; not the game's code.
package net.minecraft;

public class class_1661 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    public int field_7545;

    public class_1799 method_7391() {
        return field_7545 >= 0 && field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037;
    }

    /** Gives each stack its inventory tick; only the one in the selected slot is selected. */
    void tickItems(class_1937 level, class_1657 player) {
        for (int i = 0; i < field_7547.size(); i++) {
            class_1799 stack = field_7547.get(i);
            if (!stack.method_7960()) stack.method_7909().method_7888(stack, level, player, i, i == field_7545);
        }
        class_1799 off = field_7544.get(0);
        if (!off.method_7960()) off.method_7909().method_7888(off, level, player, 0, false);
    }
}
