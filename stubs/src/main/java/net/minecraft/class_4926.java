// Stand-in for Minecraft's blockstate variant map (intermediary name class_4926): only what this mod calls; not the game's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Maps combinations of property values to a variant. */
public abstract class class_4926 {
    private final Map<String, class_4935> variants = new LinkedHashMap<>();

    public static <A extends Comparable<A>, B extends Comparable<B>> class_4928<A, B> method_25784(class_2769<A> first, class_2769<B> second) {
        return new class_4928<>(first, second);
    }

    /** Host: variant by "property=value,..." key, in the order registered. */
    public Map<String, class_4935> variants() {
        return variants;
    }

    void put(String key, class_4935 variant) {
        if (variants.putIfAbsent(key, variant) != null) throw new IllegalStateException("Variant " + key + " is already defined");
    }

    /** A map over two properties. */
    public static final class class_4928<A extends Comparable<A>, B extends Comparable<B>> extends class_4926 {
        private final class_2769<A> first;
        private final class_2769<B> second;

        private class_4928(class_2769<A> first, class_2769<B> second) {
            this.first = first;
            this.second = second;
        }

        public class_4928<A, B> method_25797(A firstValue, B secondValue, class_4935 variant) {
            put(first.method_11899() + "=" + first.method_11901(firstValue) + ","
                    + second.method_11899() + "=" + second.method_11901(secondValue), variant);
            return this;
        }
    }
}
