/*
 * Holds item tag keys in the shared "c" namespace. Each constant is built once through of, so
 * recipes and the item tag provider point at the same keys.
 */
package com.peldefen.nightlights.data;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Tags de items de la convención common (c:...).
 */
public final class CommonTags {
    /**
     * The class only holds constants, and the private constructor keeps it from being created.
     */
    private CommonTags() {
    }

    /**
     * For example, "gems/quartz" becomes the tag c:gems/quartz, and the constants below follow the
     * same pattern.
     */
    public static final class_6862<class_1792> QUARTZ_GEMS = of("gems/quartz");
    public static final class_6862<class_1792> GLOWSTONE_DUSTS = of("dusts/glowstone");
    public static final class_6862<class_1792> REDSTONE_DUSTS = of("dusts/redstone");
    public static final class_6862<class_1792> IRON_INGOTS = of("ingots/iron");
    public static final class_6862<class_1792> GOLD_INGOTS = of("ingots/gold");
    public static final class_6862<class_1792> COPPER_INGOTS = of("ingots/copper");
    public static final class_6862<class_1792> IRON_NUGGETS = of("nuggets/iron");
    public static final class_6862<class_1792> GOLD_NUGGETS = of("nuggets/gold");
    public static final class_6862<class_1792> BLACK_DYES = of("dyes/black");
    public static final class_6862<class_1792> RED_DYES = of("dyes/red");
    public static final class_6862<class_1792> GREEN_DYES = of("dyes/green");
    public static final class_6862<class_1792> BLUE_DYES = of("dyes/blue");
    public static final class_6862<class_1792> REDSTONE_BLOCKS = of("storage_blocks/redstone");
    public static final class_6862<class_1792> QUARTZ_BLOCKS = of("storage_blocks/quartz");

    /**
     * The "c" namespace is joined with the given path, and the key is tied to the
     * class_7924.field_41197 registry. Every constant here is therefore a class_6862 of
     * class_1792.
     */
    private static class_6862<class_1792> of(String path) {
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("c", path));
    }
}
