// Stand-in for Minecraft's static registries (intermediary name class_7923): only what this mod calls; not the game's code.
package net.minecraft;

public final class class_7923 {
    private class_7923() {}

    public static final class_2378<class_2248> field_41175 = create("block");
    public static final class_2378<class_1792> field_41178 = create("item");
    public static final class_2378<class_3414> field_41172 = create("sound_event");
    public static final class_2378<class_2591<?>> field_41181 = create("block_entity_type");
    public static final class_2378<class_1865<?>> field_41189 = create("recipe_serializer");
    public static final class_2378<class_1761> field_44687 = create("item_group");

    private static <T> class_2378<T> create(String name) {
        return new class_2370<T>(class_5321.method_29180(class_2960.method_60656(name)));
    }
}
