// Stand-in for Minecraft's abstract block class (intermediary name class_4970): only what this mod calls; not the game's code.
package net.minecraft;

import java.util.Map;
import java.util.function.ToIntFunction;

/**
 * Default block behaviour that states reach through their block, plus chained settings; the
 * settings keep far fewer fields than Minecraft's, only those the defaults and states here read.
 */
public abstract class class_4970 {
    protected final class_2251 field_23155;

    protected class_4970(class_2251 settings) {
        this.field_23155 = settings;
    }

    // Behaviour the blocks may override; the defaults are those of a plain block.

    protected class_3610 method_9545(class_2680 state) {
        return class_3612.field_15906.method_15785();
    }

    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        return class_9062.field_47731;
    }

    protected boolean method_9558(class_2680 state, class_4538 level, class_2338 pos) {
        return true;
    }

    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 level,
                                     class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 ctx) {
        return class_259.method_1077();
    }

    protected class_265 method_9549(class_2680 state, class_1922 level, class_2338 pos, class_3726 ctx) {
        return field_23155.collidable ? method_9530(state, level, pos, ctx) : class_259.method_1073();
    }

    /** Whether sky light passes through the block unchanged. */
    protected boolean method_9579(class_2680 state, class_1922 level, class_2338 pos) {
        return !class_259.isFullCube(method_9530(state, level, pos, class_3726.method_16194()))
                && state.method_26227().method_15769();
    }

    protected void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 sourceBlock,
                               class_2338 sourcePos, boolean notify) {
    }

    protected void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean notify) {
    }

    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
    }

    protected void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
    }

    /** Block settings, chained as the game's builder is. */
    public static class class_2251 {
        float hardness;
        float resistance;
        boolean opaque = true;
        boolean collidable = true;
        boolean randomTicks;
        boolean replaceable;
        boolean dropsNothing;
        boolean air;
        ToIntFunction<class_2680> luminance = state -> 0;

        private class_2251() {}

        public static class_2251 method_9637() {
            return new class_2251();
        }

        /**
         * Stores resistance exactly as given, whereas Minecraft's settings clamp a negative blast
         * resistance to zero.
         */
        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        public class_2251 method_9632(float strength) {
            return method_9629(strength, strength);
        }

        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }

        public class_2251 method_9640() {
            this.randomTicks = true;
            return this;
        }

        public class_2251 method_51371() {
            this.replaceable = true;
            return this;
        }

        public class_2251 method_9634() {
            this.collidable = false;
            this.opaque = false;
            return this;
        }

        public class_2251 method_42327() {
            this.dropsNothing = true;
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        /** Marks the settings of the air block. */
        class_2251 air() {
            this.air = true;
            return method_9634().method_51371().method_42327();
        }
    }

    /** What every block state answers, read from its block. */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries, class_2689<class_2248, class_2680> manager) {
            super(block, entries, manager);
        }

        private class_2680 self() {
            return (class_2680) this;
        }

        public class_2248 method_26204() {
            return field_24739;
        }

        public boolean method_27852(class_2248 block) {
            return field_24739 == block;
        }

        public boolean method_26215() {
            return field_24739.field_23155.air;
        }

        public boolean method_45474() {
            return field_24739.field_23155.replaceable;
        }

        public int method_26213() {
            return field_24739.field_23155.luminance.applyAsInt(self());
        }

        public class_3610 method_26227() {
            return field_24739.method_9545(self());
        }

        public boolean method_26184(class_4538 level, class_2338 pos) {
            return field_24739.method_9558(self(), level, pos);
        }

        public class_265 method_26218(class_1922 level, class_2338 pos) {
            return field_24739.method_9530(self(), level, pos, class_3726.method_16194());
        }

        /** Whether the face toward the given direction is a full solid square. */
        public boolean method_26206(class_1922 level, class_2338 pos, class_2350 direction) {
            return class_259.coversFace(method_26218(level, pos), direction);
        }

        /** Whether the block fills its whole cube. */
        public boolean method_26216(class_1922 level, class_2338 pos) {
            return field_24739.field_23155.opaque && class_259.isFullCube(method_26218(level, pos));
        }
    }
}
