// Stand-in for Minecraft's server world class (intermediary name class_3218): only what this mod calls; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_3215 chunkManager = new class_3215(this);
    /** Host: the client's copy of this level, kept in step by the block updates sent to it. */
    @Nullable
    public class_1937 clientLevel;

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    /** Host: a server level of another dimension. */
    public class_3218(MinecraftServer server, class_5321<class_1937> dimension) {
        this(server);
        this.dimension = dimension;
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    public class_3215 method_14178() {
        return chunkManager;
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_3222 p) players.add(p);
        return players;
    }

    public <T extends class_2394> int method_14199(T type, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, x, y, z, count, dx, dy, dz, speed));
        return 1;
    }

    /** Copies the block, and the block entity's data through its update packet, into the client level. */
    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        if (clientLevel == null) return;
        clientLevel.putState(pos, method_8320(pos));
        if (method_8321(pos) instanceof class_2586 be && be.method_38235() instanceof class_2622 packet
                && clientLevel.method_8321(pos) instanceof class_2586 copy) {
            copy.method_58690(packet.method_11290(), class_7225.class_7874.EMPTY);
        }
    }

    /** Host: a random tick at pos, as the game picks positions at random. */
    public void randomTick(class_2338 pos) {
        class_2680 state = method_8320(pos);
        if (state.method_26204().method_9542(state)) state.method_26204().method_9514(state, this, pos, random);
    }

    /**
     * Host: one world tick. Game and day time advance, due block ticks run, block-entity tickers
     * run, and every stack in a player's inventory gets its inventory tick.
     */
    public void tick() {
        time++;
        timeOfDay++;
        runScheduledTicks();
        for (class_2818 chunk : List.copyOf(chunks.values())) {
            for (class_2586 be : List.copyOf(chunk.blockEntities.values())) {
                if (be.method_11010().method_26204() instanceof class_2343 provider) {
                    tickBlockEntity(provider, be);
                }
            }
        }
        for (class_3222 player : method_18456()) player.method_31548().tickItems(this, player);
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(class_2343 provider, T be) {
        class_5558<T> ticker = provider.method_31645(this, be.method_11010(), (class_2591<T>) be.method_11017());
        if (ticker != null) ticker.tick(this, be.method_11016(), be.method_11010(), be);
    }
}
