// Stand-in for Minecraft's crafting recipe input (intermediary name class_9694): only what this mod calls; not the game's code.
package net.minecraft;

import java.util.List;

/** The stacks of a crafting grid, row by row. */
public final class class_9694 implements class_9695 {
    private final int width;
    private final int height;
    private final List<class_1799> stacks;

    private class_9694(int width, int height, List<class_1799> stacks) {
        this.width = width;
        this.height = height;
        this.stacks = List.copyOf(stacks);
    }

    public static class_9694 method_59986(int width, int height, List<class_1799> stacks) {
        if (stacks.size() != width * height) throw new IllegalArgumentException("Grid of " + width + "x" + height + " needs " + width * height + " stacks");
        return new class_9694(width, height, stacks);
    }

    public int method_59991() { return width; }

    public int method_59992() { return height; }

    @Override
    public class_1799 method_59984(int slot) {
        return stacks.get(slot);
    }

    @Override
    public int method_59983() {
        return stacks.size();
    }
}
