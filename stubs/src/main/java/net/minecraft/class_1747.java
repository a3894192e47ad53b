// Stand-in for Minecraft's block item class (intermediary name class_1747): only what this mod calls; not the game's code.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    public class_2248 method_7711() {
        return block;
    }

    @Override
    public String method_7876() {
        return block.method_9539();
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        return method_7712(new class_1750(ctx));
    }

    /**
     * Places the block as the game does: the block's placement state, the survival check, then the
     * stack's block-state data applied to the placed state.
     */
    public class_1269 method_7712(class_1750 ctx) {
        if (!ctx.method_7716()) return class_1269.field_5814;
        class_1937 level = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        class_2680 state = block.method_9605(ctx);
        if (state == null || !state.method_26184(level, pos)) return class_1269.field_5814;
        if (!level.method_8652(pos, state, 11)) return class_1269.field_5814;
        class_1799 stack = ctx.method_8041();
        class_9275 data = stack.method_57824(class_9334.field_49623);
        class_2680 placed = level.method_8320(pos);
        if (data != null && placed.method_26204() == block) {
            class_2680 applied = data.method_57415(placed);
            if (applied != placed) level.method_8652(pos, applied, 2);
        }
        class_1657 player = ctx.method_8036();
        if (player == null || !player.method_31549().field_7477) stack.method_7934(1);
        return class_1269.method_29236(level.method_8608());
    }
}
