// Stand-in for Minecraft's player class (intermediary name class_1657): only what this mod calls; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1297 {
    public record Message(class_2561 text, boolean actionBar) {}

    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();
    /** Every message the player was sent, with the action-bar flag. */
    public final List<Message> messages = new ArrayList<>();

    protected class_1657(class_1937 level) {
        super(level);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public void method_7353(class_2561 message, boolean actionBar) {
        messages.add(new Message(message, actionBar));
    }

    public class_1799 method_6047() {
        return inventory.method_7391();
    }

    public class_1799 method_6079() {
        return inventory.field_7544.get(0);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6047() : method_6079();
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) inventory.field_7547.set(inventory.field_7545, stack);
        else inventory.field_7544.set(0, stack);
    }

    // -- host: a right-click, dispatched as the game does ---------------------------

    /** Host: a right-click on the given face of the block at pos, main hand first. */
    public class_1269 useOnBlock(class_2338 pos, class_2350 side) {
        class_3965 hit = new class_3965(class_243.method_24953(pos), side, pos, false);
        for (class_1268 hand : class_1268.values()) {
            class_1269 result = interactBlock(hand, hit);
            // Unlike the game's client, which after a block use that is not accepted tries that
            // same hand's item in the air before moving to the next hand, this goes straight to
            // the off hand; air use happens only through useItem.
            if (result.method_23665() || result == class_1269.field_5814) return result;
        }
        return class_1269.field_5811;
    }

    private class_1269 interactBlock(class_1268 hand, class_3965 hit) {
        class_1937 level = method_37908();
        class_2338 pos = hit.method_17777();
        class_2680 state = level.method_8320(pos);
        class_1799 stack = method_5998(hand);
        boolean holding = !method_6047().method_7960() || !method_6079().method_7960();
        if (!(method_5715() && holding)) {
            class_9062 withItem = state.method_26204().method_55765(stack, state, level, pos, this, hand, hit);
            if (withItem.method_55646()) return withItem.method_55647();
            if (withItem == class_9062.field_47731 && hand == class_1268.field_5808) {
                class_1269 used = state.method_26204().method_55766(state, level, pos, this, hit);
                if (used.method_23665()) return used;
            }
        }
        // The game skips this item use, and the one in useItem, while the item is on cooldown; no
        // cooldown is checked here.
        if (stack.method_7960()) return class_1269.field_5811;
        int count = stack.method_7947();
        class_1269 result = stack.method_7981(new class_1838(this, hand, hit));
        if (abilities.field_7477) stack.method_7939(count);
        return result;
    }

    /** Host: a right-click in the air, main hand first. */
    public class_1269 useItem() {
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = method_5998(hand);
            if (stack.method_7960()) continue;
            class_1271<class_1799> result = stack.method_7909().method_7836(method_37908(), this, hand);
            if (result.method_5467().method_23665()) {
                method_6122(hand, result.method_5466());
                return result.method_5467();
            }
        }
        return class_1269.field_5811;
    }
}
