// Stand-in for Minecraft's world class (intermediary name class_1937): only what this mod calls; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * A level keeps the state set at each position (air elsewhere), the block entities of each chunk,
 * its entities, time, light and redstone power set by the run, scheduled ticks, and the sounds and
 * particles the game would play, so a run can read them.
 */
public class class_1937 implements class_1936 {
    public record Sound(@Nullable class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {}

    public record Particle(class_2394 type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}

    record ScheduledTick(class_2338 pos, Object type, long due) {}

    private static final int MAX_UPDATE_DEPTH = 512;

    public static final class_5321<class_1937> field_25179 = dimension("overworld");
    public static final class_5321<class_1937> field_25180 = dimension("the_nether");

    private final boolean client;
    /** Host: the dimension this level is; the overworld unless a server level is made for another. */
    class_5321<class_1937> dimension = field_25179;
    final Map<class_1923, class_2818> chunks = new LinkedHashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    final List<ScheduledTick> scheduled = new ArrayList<>();
    private final Map<class_2338, Integer> skyLight = new HashMap<>();
    private final Map<class_2338, Integer> blockLight = new HashMap<>();
    private final Map<class_2338, Integer> power = new HashMap<>();
    protected final class_5819 random = class_5819.method_43047();
    long time;
    long timeOfDay;
    /** What the game would play and show. */
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();

    protected class_1937(boolean client) {
        this.client = client;
    }

    private static class_5321<class_1937> dimension(String name) {
        return class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("dimension")), class_2960.method_60656(name));
    }

    public class_5321<class_1937> method_27983() {
        return dimension;
    }

    @Override
    public boolean method_8608() {
        return client;
    }

    @Nullable
    public MinecraftServer method_8503() {
        return null;
    }

    // -- blocks ------------------------------------------------------------------

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2818 chunk = chunks.get(new class_1923(pos));
        class_2680 state = chunk == null ? null : chunk.states.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    @Nullable
    @Override
    public class_2586 method_8321(class_2338 pos) {
        class_2818 chunk = chunks.get(new class_1923(pos));
        return chunk == null ? null : chunk.blockEntities.get(pos);
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return setBlockState(pos, state, flags, MAX_UPDATE_DEPTH);
    }

    private boolean setBlockState(class_2338 pos, class_2680 state, int flags, int depth) {
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        putState(pos, state);
        if (!client) state.method_26204().method_9615(state, this, pos, old, false);
        if ((flags & 2) != 0) method_8413(pos, old, state, flags);
        if ((flags & 1) != 0) updateNeighbors(pos, state.method_26204());
        if ((flags & 16) == 0 && depth > 0) {
            for (class_2350 d : class_2350.values()) {
                class_2338 neighborPos = pos.method_10093(d);
                class_2680 neighbor = method_8320(neighborPos);
                class_2680 updated = neighbor.method_26204().method_9559(neighbor, d.method_10153(), state, this, neighborPos, pos);
                if (updated == neighbor) continue;
                // A shape update that gives air breaks the block; any other result replaces it.
                setBlockState(neighborPos, updated, updated.method_26215() ? 3 : flags & ~32, depth - 1);
            }
        }
        return true;
    }

    /** Stores the state and keeps the block entity in step with the block, without updates. */
    void putState(class_2338 pos, class_2680 state) {
        class_2818 chunk = chunks.computeIfAbsent(new class_1923(pos), c -> new class_2818());
        class_2680 old = method_8320(pos);
        if (state.method_26215()) chunk.states.remove(pos); else chunk.states.put(pos, state);
        class_2586 be = chunk.blockEntities.get(pos);
        if (old.method_26204() != state.method_26204()) {
            if (be != null) chunk.blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 created = provider.method_10123(pos, state);
                if (created != null) {
                    created.field_11863 = this;
                    chunk.blockEntities.put(pos, created);
                }
            }
        } else if (be != null) {
            be.cachedState = state;
        }
    }

    public boolean method_22352(class_2338 pos, boolean drop) {
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    /** Sends the block at pos to the clients watching it; the server level does the sending. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    private void updateNeighbors(class_2338 pos, class_2248 source) {
        for (class_2350 d : class_2350.values()) updateNeighbor(pos.method_10093(d), source, pos);
    }

    private void updateNeighbor(class_2338 pos, class_2248 source, class_2338 sourcePos) {
        class_2680 state = method_8320(pos);
        state.method_26204().method_9612(state, this, pos, source, sourcePos, false);
    }

    // -- chunks ------------------------------------------------------------------

    public boolean method_8477(class_2338 pos) {
        return chunks.containsKey(new class_1923(pos));
    }

    public boolean method_8393(int chunkX, int chunkZ) {
        return chunks.containsKey(new class_1923(chunkX, chunkZ));
    }

    public class_2818 method_8497(int chunkX, int chunkZ) {
        return chunks.computeIfAbsent(new class_1923(chunkX, chunkZ), c -> new class_2818());
    }

    /** Host: unloads a chunk with everything in it. */
    public void unloadChunk(int chunkX, int chunkZ) {
        chunks.remove(new class_1923(chunkX, chunkZ));
    }

    // -- ticks -------------------------------------------------------------------

    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        schedule(pos, block, delay);
    }

    @Override
    public void method_39281(class_2338 pos, class_3611 fluid, int delay) {
        schedule(pos, fluid, delay);
    }

    private void schedule(class_2338 pos, Object type, int delay) {
        for (ScheduledTick t : scheduled) {
            if (t.pos().equals(pos) && t.type() == type) return; // already queued
        }
        scheduled.add(new ScheduledTick(pos.method_10062(), type, time + delay));
    }

    /** Host: whether a tick of that block or fluid is queued at pos. */
    public boolean isTickScheduled(class_2338 pos, Object type) {
        return scheduled.stream().anyMatch(t -> t.pos().equals(pos) && t.type() == type);
    }

    /** Runs the block ticks that are due; fluids do not flow here, so their ticks just expire. */
    void runScheduledTicks() {
        List<ScheduledTick> due = new ArrayList<>();
        for (Iterator<ScheduledTick> it = scheduled.iterator(); it.hasNext(); ) {
            ScheduledTick t = it.next();
            if (t.due() <= time) {
                due.add(t);
                it.remove();
            }
        }
        for (ScheduledTick t : due) {
            class_2680 state = method_8320(t.pos());
            if (t.type() instanceof class_2248 block && state.method_26204() == block) {
                block.method_9588(state, (class_3218) this, t.pos(), random);
            }
        }
    }

    /** Host: a display tick at pos, as the client picks positions at random. */
    public void displayTick(class_2338 pos) {
        class_2680 state = method_8320(pos);
        state.method_26204().method_9496(state, this, pos, random);
    }

    // -- time, light, redstone -----------------------------------------------------

    public long method_8510() {
        return time;
    }

    public long method_8532() {
        return timeOfDay;
    }

    /** Host: sets the day time. */
    public void setTimeOfDay(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    /** How far the sky light is darkened at the current day time: 11 at night (13000 to 23000), else 0. */
    public int method_8594() {
        long dayTime = timeOfDay % 24000L;
        return dayTime >= 13000L && dayTime <= 23000L ? 11 : 0;
    }

    public int method_8314(class_1944 type, class_2338 pos) {
        return type == class_1944.field_9284 ? skyLight.getOrDefault(pos, 15) : blockLight.getOrDefault(pos, 0);
    }

    /** Host: the sky or block light at pos (sky 15 and block 0 unless set). */
    public void setLight(class_1944 type, class_2338 pos, int level) {
        (type == class_1944.field_9284 ? skyLight : blockLight).put(pos.method_10062(), level);
    }

    public boolean method_49803(class_2338 pos) {
        return power.getOrDefault(pos, 0) > 0;
    }

    /** Host: the redstone power reaching pos; a change updates pos and its neighbours. */
    public void setRedstonePower(class_2338 pos, int level) {
        Integer old = power.put(pos.method_10062(), level);
        if (old == null ? level == 0 : old == level) return;
        class_2248 source = method_8320(pos).method_26204();
        updateNeighbor(pos, source, pos);
        updateNeighbors(pos, source);
    }

    // -- entities, sounds, particles --------------------------------------------------

    public boolean method_8649(class_1297 entity) {
        entity.level = this;
        entities.add(entity);
        return true;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && box.method_1008(e.method_23317(), e.method_23318(), e.method_23321()) && filter.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    public void method_8396(@Nullable class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(except, pos, sound, category, volume, pitch));
    }

    public void method_8406(class_2394 type, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new Particle(type, x, y, z, 1, vx, vy, vz, 0));
    }
}
