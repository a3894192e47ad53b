// Stand-in for Minecraft's server class: only what this mod calls; not the game's code.
package net.minecraft.server;

import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    private final class_3218 overworld = new class_3218(this);

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 method_30002() {
        return overworld;
    }

    /** Runs the task on the server thread, which is the caller's here. */
    public void execute(Runnable task) {
        task.run();
    }

    /** Host: one server tick. */
    public void tick() {
        overworld.tick();
    }
}
