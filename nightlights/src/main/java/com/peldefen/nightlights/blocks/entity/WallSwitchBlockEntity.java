/*
 * Holds a wall switch's linked light positions, an optional radius override and a redstone mode,
 * and keeps them on disk and on clients. Each mutator changes its field and then calls
 * setChangedAndSync, which marks the entity dirty and, outside the client world, sends a block
 * update. The NBT writer serves both saving and the initial chunk data tag, so clients get the
 * same links, radius and mode the server stores. The update packet is built from this entity too.
 */
package com.peldefen.nightlights.blocks.entity;

import com.peldefen.nightlights.config.NightLightsConfig;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2501;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

/**
 * State for one wall switch: its explicit set of linked lights, radius and
 * redstone mode.
 */
public class WallSwitchBlockEntity extends class_2586 {

    /**
     * Assigned outside this class. The two-argument constructor passes it on, so it must be set
     * before a switch is created that way.
     */
    public static class_2591<WallSwitchBlockEntity> TYPE;

    private static final String KEY_LINKED = "LinkedLights";
    private static final String KEY_RADIUS = "Radius";
    private static final String KEY_MODE = "RedstoneMode";

    /**
     * Insertion order is kept, so saving writes links in the order they were added and loading
     * re-adds them in that order. The getter hands out this set itself, and changes made through
     * it skip setChangedAndSync.
     */
    private final Set<class_2338> linkedLights = new LinkedHashSet<>();

    /** Per-switch radius override; {@code -1} follows the config default. */
    private int radius = -1;

    private RedstoneMode redstoneMode = RedstoneMode.FOLLOW;

    public WallSwitchBlockEntity(class_2338 pos, class_2680 state) {
        this(TYPE, pos, state);
    }

    /**
     * Lets a subclass register under its own block entity type while sharing this state.
     */
    protected WallSwitchBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    // -- linked lights --------------------------------------------------------

    public Set<class_2338> linkedLights() { return linkedLights; }

    public boolean hasLinks() { return !linkedLights.isEmpty(); }

    /** Adds the light if missing, removes it otherwise. */
    public boolean toggleLink(class_2338 lightPos) {
        // Both this and isLinked pass the position through method_10062 first, so stored keys and
        // lookups use the same form. Toggling one position twice returns true, then false, and
        // leaves it unlinked.
        class_2338 key = lightPos.method_10062();
        boolean added = linkedLights.add(key);
        if (!added) linkedLights.remove(key);
        setChangedAndSync();
        return added;
    }

    public boolean isLinked(class_2338 lightPos) {
        return linkedLights.contains(lightPos.method_10062());
    }

    public void clearLinks() {
        linkedLights.clear();
        setChangedAndSync();
    }

    /** Drops links that no longer pass the given check. */
    public void pruneLinks(Predicate<class_2338> stillValid) {
        // Syncs only when removeIf actually dropped something, so a pass that keeps every link
        // sends no update.
        if (linkedLights.removeIf(pos -> !stillValid.test(pos))) {
            setChangedAndSync();
        }
    }

    // -- radius ---------------------------------------------------------------

    /** Effective radius: the per-switch override, or the config default when unset. */
    public int radius() {
        return radius >= 0 ? radius : NightLightsConfig.get().wallSwitchRadius;
    }

    public boolean hasOwnRadius() { return radius >= 0; }

    public void setRadius(int radius) {
        // Any value lands in 1–32, so 0 becomes 1 and 50 becomes 32. Once set, the override stays
        // non-negative and radius() no longer falls back to the config default.
        this.radius = Math.clamp(radius, 1, 32);
        setChangedAndSync();
    }

    // -- redstone mode --------------------------------------------------------

    public RedstoneMode redstoneMode() { return redstoneMode; }

    public void setRedstoneMode(RedstoneMode mode) {
        this.redstoneMode = mode;
        setChangedAndSync();
    }

    // -- sync -----------------------------------------------------------------

    /** Marks the block entity dirty and, on the server, pushes a block update to clients. */
    protected void setChangedAndSync() {
        method_5431();
        if (field_11863 != null && !field_11863.method_8608()) {
            field_11863.method_8413(method_11016(), method_11010(), method_11010(), 3);
        }
    }

    // -- persistence ----------------------------------------------------------

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        // Each position is packed into one long, and all of them are stored as a single long
        // array.
        long[] packed = linkedLights.stream().mapToLong(class_2338::method_10063).toArray();
        tag.method_10566(KEY_LINKED, new class_2501(packed));
        // -1 is written as is, so a switch that follows the config default reads back as -1.
        tag.method_10569(KEY_RADIUS, radius);
        tag.method_10582(KEY_MODE, redstoneMode.id());
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        // Cleared first so links from an earlier state don't survive a reload.
        linkedLights.clear();
        for (long packed : tag.method_10565(KEY_LINKED)) {
            linkedLights.add(class_2338.method_10092(packed));
        }
        // A missing or wrongly typed Radius entry yields -1, the follow-default value.
        radius = tag.method_10573(KEY_RADIUS, 3) ? tag.method_10550(KEY_RADIUS) : -1;
        redstoneMode = RedstoneMode.byId(tag.method_10558(KEY_MODE));
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        class_2487 tag = new class_2487();
        method_11007(tag, registries);
        return tag;
    }

    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }
}
