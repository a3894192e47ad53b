// Stand-in for Minecraft's client class (intermediary name class_310): only what this mod calls, plus the host's client tick, join and render; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.PacketSender;

import org.jetbrains.annotations.Nullable;

/** The one client of a run: its level, player, open screen, font, options and what the crosshair is on. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    @Nullable public class_638 field_1687;
    @Nullable public class_746 field_1724;
    @Nullable public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315();
    @Nullable public class_239 field_1765;
    private final class_340 debugHud = new class_340();
    private final List<Runnable> tasks = new ArrayList<>();
    /** Host: the scaled window size that screens and the HUD are laid out in. */
    public int width = 480;
    public int height = 270;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_340 method_53526() {
        return debugHud;
    }

    /** Opens the screen, sized to the window, or closes the open one when null. */
    public void method_1507(@Nullable class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, width, height);
    }

    /** Queues the task for the client thread; queued tasks run at the start of the next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Host: one client tick: the queued tasks run, then END_CLIENT_TICK fires. */
    public void tick() {
        List<Runnable> due = List.copyOf(tasks);
        tasks.clear();
        due.forEach(Runnable::run);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Host: the client has joined the server's world: JOIN fires. */
    public void join() {
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_634(), new PacketSender() {}, this);
    }

    /** Host: one frame: the HUD (with a level loaded), then the open screen, drawn into a recording GUI graphics. */
    public class_332 render() {
        class_332 gfx = new class_332(width, height);
        if (field_1687 != null) HudRenderCallback.EVENT.invoker().onHudRender(gfx, 0F);
        if (field_1755 != null) field_1755.method_25394(gfx, 0, 0, 0F);
        return gfx;
    }
}
